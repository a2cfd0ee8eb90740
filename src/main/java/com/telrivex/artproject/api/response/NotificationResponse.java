package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.NotificationData;

import java.util.List;

/**
 * Answer of getUserNotificationListApi.php: the user's notifications.
 */
public class NotificationResponse extends BaseResponse {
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
        private List<NotificationData> userNotificationList;

        public String getErrormessage() {
            return errormessage;
        }

        public void setErrormessage(String errormessage) {
            this.errormessage = errormessage;
        }

        public List<NotificationData> getUserNotificationList() {
            return userNotificationList;
        }

        public void setUserNotificationList(List<NotificationData> userNotificationList) {
            this.userNotificationList = userNotificationList;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
