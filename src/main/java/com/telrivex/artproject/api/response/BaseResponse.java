/*
 * Holds the two values common to the response classes that extend it: an integer API type code and
 * a success flag, each with plain accessors.
 */
package com.telrivex.artproject.api.response;

public class BaseResponse {

    private int apiType;
    private boolean responseStatus;

    public boolean isResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(boolean responseStatus) {
        this.responseStatus = responseStatus;
    }

    public int getApiType() {
        return apiType;
    }

    public void setApiType(int apiType) {
        this.apiType = apiType;
    }
}
