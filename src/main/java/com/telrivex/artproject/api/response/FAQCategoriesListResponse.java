package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.FAQCategoryData;

import java.util.List;

/**
 * Answer of getSupportTicketCategoryApi.php: the support-ticket categories.
 */
public class FAQCategoriesListResponse extends BaseResponse {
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
        private List<FAQCategoryData> supportTicketCategories;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public List<FAQCategoryData> getSupportTicketCategories() {
            return supportTicketCategories;
        }

        public void setSupportTicketCategories(List<FAQCategoryData> supportTicketCategories) {
            this.supportTicketCategories = supportTicketCategories;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
