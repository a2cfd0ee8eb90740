package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.SelectedCategories;

import java.util.List;

/**
 * Answer of getUserSelectedCatApi.php: the categories and subcategories the user has chosen.
 */
public class SelectedCategoryResponse extends BaseResponse {
    /**
     * Null until set, so check it before reading its fields.
     */
    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    /**
     * Non-static inner class, like the other responses; Gson builds it without a constructor.
     */
    public class ResponseData {
        String errorCode;

        String errormessage;

        /**
         * Null when the key is missing, so check it before iterating.
         */
        private List<SelectedCategories> userSelectedCat;

        public String getErrormessage() {
            return errormessage;
        }

        public void setErrormessage(String errormessage) {
            this.errormessage = errormessage;
        }

        public List<SelectedCategories> getUserSelectedCat() {
            return userSelectedCat;
        }

        public void setUserSelectedCat(List<SelectedCategories> userSelectedCat) {
            this.userSelectedCat = userSelectedCat;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
