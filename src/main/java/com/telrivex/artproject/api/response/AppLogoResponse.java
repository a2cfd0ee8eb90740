/*
 * Gson fills this wrapper from the JSON answer. The responseData object lands in the inner
 * ResponseData, whose fields take the keys of the same names. Every value, min_version and
 * max_version included, stays a String, so callers must parse them before comparing. Any key
 * missing from the answer reads as null.
 */
package com.telrivex.artproject.api.response;

/**
 * Answer of getAppLogoApi.php: app settings (Google button switch, logo URL, supported version range).
 */
public class AppLogoResponse extends BaseResponse {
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
        /**
         * errorCode is a String, not a number, so compare it with equals rather than ==.
         */
        String errorCode;

        String errorMessage;

        /**
         * Kept as the raw string from the answer. This class gives its values no meaning and
         * converts nothing.
         */
        private String gmail_button;

        private String logo_url;

        /**
         * The version bounds are raw strings. Compared as text, "10" sorts before "9", so compare
         * them as numbers instead.
         */
        private String min_version;

        private String max_version;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getGmail_button() {
            return gmail_button;
        }

        public void setGmail_button(String gmail_button) {
            this.gmail_button = gmail_button;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getMin_version() {
            return min_version;
        }

        public void setMin_version(String min_version) {
            this.min_version = min_version;
        }

        public String getMax_version() {
            return max_version;
        }

        public void setMax_version(String max_version) {
            this.max_version = max_version;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
