package com.telrivex.artproject.api.response;

import com.telrivex.artproject.api.model.GalleryPhotos;

import java.util.List;

/**
 * Answer of getUserGalleryApi.php: the images, videos and audio files of a user's posts.
 */
public class GallaryListDataResponse extends BaseResponse {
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
        private List<GalleryPhotos> getUserGalleryDetails;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public List<GalleryPhotos> getGetUserGalleryDetails() {
            return getUserGalleryDetails;
        }

        public void setGetUserGalleryDetails(List<GalleryPhotos> getUserGalleryDetails) {
            this.getUserGalleryDetails = getUserGalleryDetails;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
