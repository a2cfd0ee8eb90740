package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.FollowingListData;

import java.util.List;

/**
 * Answer of getUserFollowingListApi.php: the users a user follows. The list travels under the
 * same key as the followers list (userFollowerDetails).
 */
public class FollowingListResponse extends BaseResponse {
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
        private List<FollowingListData> userFollowerDetails;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public List<FollowingListData> getUserFollowerDetails() {
            return userFollowerDetails;
        }

        public void setUserFollowerDetails(List<FollowingListData> userFollowerDetails) {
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
