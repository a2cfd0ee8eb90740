package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.PostCategories;

import java.util.List;

/**
 * Answer of getPostCategoryApi.php: the categories a post can have ("Normal Post", ...).
 */
public class PostCategoriesResponse extends BaseResponse {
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
        private List<PostCategories> postCategories;

        public String getErrormessage() {
            return errormessage;
        }

        public void setErrormessage(String errormessage) {
            this.errormessage = errormessage;
        }

        public List<PostCategories> getPostCategories() {
            return postCategories;
        }

        public void setPostCategories(List<PostCategories> postCategories) {
            this.postCategories = postCategories;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
