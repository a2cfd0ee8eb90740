package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.CommentData;

import java.util.List;

/**
 * Answer of getUserPostCommentApi.php: the public or personal comments of a post.
 */
public class CommentListResponse extends BaseResponse {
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
        private List<CommentData> commentData;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public List<CommentData> getCommentData() {
            return commentData;
        }

        public void setCommentData(List<CommentData> commentData) {
            this.commentData = commentData;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
