/*
 * Carries the reply to an e-mail login: a nested ResponseData holding the error code and message
 * as strings plus a UserInfo for the account, each read and written through plain accessors.
 */
package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.UserInfo;

/**
 * Answer of userLoginApi.php: the logged-in account with its access token.
 */
public class LoginWithEmailResponse extends BaseResponse {
    /**
     * Null when the reply lacks responseData; check it before reading userInfo.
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
         * Left null when the reply has no userInfo key; check it before reading the account.
         */
        private UserInfo userInfo;

        public String getErrormessage() {
            return errormessage;
        }

        public void setErrormessage(String errormessage) {
            this.errormessage = errormessage;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
