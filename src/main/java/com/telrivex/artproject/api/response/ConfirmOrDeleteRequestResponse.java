package com.telrivex.artproject.api.response;

/**
 * Answer of setFollowRequestApi.php (confirm or delete a follow request, or remove a follower).
 */
public class ConfirmOrDeleteRequestResponse extends BaseResponse {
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

        public String getErrormessage() {
            return errormessage;
        }

        public void setErrormessage(String errormessage) {
            this.errormessage = errormessage;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
