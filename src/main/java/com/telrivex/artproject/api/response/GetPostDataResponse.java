package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.GetUserTimelineData;

import java.util.List;

/**
 * Answer of getUserFeedsDetailsApi.php: the home feed, one GetUserTimelineData per post.
 */
public class GetPostDataResponse extends BaseResponse {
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
        private List<GetUserTimelineData> getUserFeedDetails;

        public String getErrormessage() {
            return errormessage;
        }

        public void setErrormessage(String errormessage) {
            this.errormessage = errormessage;
        }

        public List<GetUserTimelineData> getGetUserFeedDetails() {
            return getUserFeedDetails;
        }

        public void setGetUserFeedDetails(List<GetUserTimelineData> getUserFeedDetails) {
            this.getUserFeedDetails = getUserFeedDetails;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
