package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.UserCategories;

import java.util.List;

/**
 * Answer of getUserInterestMainCategoryApi.php: the main categories a post can be filed under.
 */
public class GetUserMainCategoriesResponse extends BaseResponse {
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

        String errorMessage;

        /**
         * Null when the key is missing, so check it before iterating.
         */
        private List<UserCategories> data;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public List<UserCategories> getData() {
            return data;
        }

        public void setData(List<UserCategories> data) {
            this.data = data;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
