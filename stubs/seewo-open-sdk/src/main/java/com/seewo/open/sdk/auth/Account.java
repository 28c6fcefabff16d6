/*
 * Stand-in for the Seewo open-platform SDK (com.seewo.open.sdk), which no package registry serves.
 * Only the members this project calls. The app's credentials.
 */
package com.seewo.open.sdk.auth;

public class Account {

    private final String appId;

    private final String secret;

    public Account(String appId, String secret) {
        this.appId = appId;
        this.secret = secret;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecret() {
        return secret;
    }
}
