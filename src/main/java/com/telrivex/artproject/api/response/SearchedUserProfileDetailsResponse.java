package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.SearchedUserProfileDetails;

import java.util.ArrayList;

/**
 * Answer of getSearchUserDetailsApi.php: another user's profile as seen by the caller, as a
 * one-element list.
 */
public class SearchedUserProfileDetailsResponse extends BaseResponse {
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
        private ArrayList<SearchedUserProfileDetails> userProfileDetails;

        public String getErrormessage() {
            return errormessage;
        }

        public void setErrormessage(String errormessage) {
            this.errormessage = errormessage;
        }

        public ArrayList<SearchedUserProfileDetails> getUserProfileDetails() {
            return userProfileDetails;
        }

        public void setUserProfileDetails(ArrayList<SearchedUserProfileDetails> userProfileDetails) {
            this.userProfileDetails = userProfileDetails;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
