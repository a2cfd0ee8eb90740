/*
 * Holds the answer of a block or unblock request: Gson fills responseData, then errorCode,
 * errorMessage and msg inside it, each from the JSON key of the same name.
 */
package com.telrivex.artproject.api.response;

/**
 * Answer of blockUserProfileApi.php (block or unblock a user).
 */
public class BlockUnblockResponse extends BaseResponse {
    /**
     * Stays null when the answer lacks this key, so check it before reading the code or messages.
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
        /**
         * A String, so compare it with equals rather than ==.
         */
        String errorCode;

        String errorMessage;

        String msg;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
