/*
 * Models a response whose payload, a nested ResponseData object, carries an error code, an error
 * message and a list of FollowRequestList entries. These sit on top of the type code and status
 * flag inherited from BaseResponse. The list's accessors follow bean naming over the field
 * getFollowRequestUser, giving getGetFollowRequestUser and setGetFollowRequestUser.
 */
package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.FollowRequestList;

import java.util.List;

public class FollowRequestListResponse extends BaseResponse {
    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    /**
     * Non-static inner class, so an instance can only be created through an enclosing
     * FollowRequestListResponse.
     */
    public class ResponseData {
        String errorCode;

        String errorMessage;
        private List<FollowRequestList> getFollowRequestUser;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public List<FollowRequestList> getGetFollowRequestUser() {
            return getFollowRequestUser;
        }

        public void setGetFollowRequestUser(List<FollowRequestList> getFollowRequestUser) {
            this.getFollowRequestUser = getFollowRequestUser;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }

}
