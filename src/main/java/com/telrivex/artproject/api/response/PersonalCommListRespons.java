package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.PersonalCommListData;

import java.util.List;

/**
 * Answer of getPersonalPostCommentListApi.php: the users who wrote personal comments on a post.
 */
public class PersonalCommListRespons extends BaseResponse {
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
        private List<PersonalCommListData> getUserPostCommentDetails;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public List<PersonalCommListData> getGetUserPostCommentDetails() {
            return getUserPostCommentDetails;
        }

        public void setGetUserPostCommentDetails(List<PersonalCommListData> getUserPostCommentDetails) {
            this.getUserPostCommentDetails = getUserPostCommentDetails;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
