package com.ixlevex.model;

/**
 * Common part of every server reply: the session token the client sends back as App-Token.
 */
public class FmBase {
    private String app_token = "";

    public FmBase() {
    }

    public String getApp_token() {
        return app_token;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }
}
