package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.LikeListData;

import java.util.List;

/**
 * Answer of getUserPostLikeApi.php: the users who liked a post.
 */
public class LikeListResponse extends BaseResponse {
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
        private List<LikeListData> getUserPostLikeDetails;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public List<LikeListData> getGetUserPostLikeDetails() {
            return getUserPostLikeDetails;
        }

        public void setGetUserPostLikeDetails(List<LikeListData> getUserPostLikeDetails) {
            this.getUserPostLikeDetails = getUserPostLikeDetails;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
