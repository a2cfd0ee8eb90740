/*
 * Models a response whose nested ResponseData payload carries an error code, an error message and
 * a list of FollowersData entries, alongside the type code and status flag inherited from
 * BaseResponse. Every accessor only reads or writes its field.
 */
package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.FollowersData;

import java.util.List;

public class FollowersListRespons extends BaseResponse {
    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public class ResponseData {
        /**
         * errorCode and errorMessage have no access modifier, so other classes in this package can
         * reach them directly as well as through the accessors.
         */
        String errorCode;

        String errorMessage;
        private List<FollowersData> userFollowerDetails;


        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public List<FollowersData> getUserFollowerDetails() {
            return userFollowerDetails;
        }

        public void setUserFollowerDetails(List<FollowersData> userFollowerDetails) {
            this.userFollowerDetails = userFollowerDetails;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
