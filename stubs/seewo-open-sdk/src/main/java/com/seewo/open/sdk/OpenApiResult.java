/*
 * Stand-in for the Seewo open-platform SDK (com.seewo.open.sdk), which no package registry serves.
 * Base of every answer: the HTTP status; subclasses add the response body they read.
 */
package com.seewo.open.sdk;

public class OpenApiResult {

    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
