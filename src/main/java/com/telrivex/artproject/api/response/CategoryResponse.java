package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.Categories;

import java.util.ArrayList;

/**
 * Answer of getUserInterestCategoryApi.php: every interest category with its subcategories.
 */
public class CategoryResponse extends BaseResponse {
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
        private ArrayList<Categories> cat;

        public String getErrormessage() {
            return errormessage;
        }

        public void setErrormessage(String errormessage) {
            this.errormessage = errormessage;
        }

        public ArrayList<Categories> getCat() {
            return cat;
        }

        public void setCat(ArrayList<Categories> cat) {
            this.cat = cat;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
