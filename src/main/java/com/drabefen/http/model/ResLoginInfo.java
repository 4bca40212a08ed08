/*
 * Holds an OAuth token reply (access and refresh tokens, token type, scope and lifetime) as a
 * no-argument bean with getter and setter pairs.
 */
package com.drabefen.http.model;

/**
 * OAuth 授权信息
 */
public class ResLoginInfo {
    private String scope;
    /**
     * Field names use the underscored keys of the standard OAuth 2.0 token response, so the
     * accessors read getAccess_token and the like.
     */
    private String access_token;
    private String token_type;
    /**
     * Kept as an int exactly as received; nothing here turns it into an expiry time.
     */
    private int expires_in;
    private String refresh_token;

    public ResLoginInfo() {
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
