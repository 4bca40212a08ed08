/*
 * Field names keep the snake_case keys of the token reply so deserialization matches them by name.
 * The getters return them unchanged, and nothing in code sets them.
 */
package com.drabefen.fastmeetingcloud.domain;

/**
 * 云平台登录返回的 OAuth 授权信息
 */
public class HttpLoginInfo {
    private String access_token;
    private String token_type;
    private String refresh_token;
    private int expires_in;
    private String scope;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getScope() {
        return scope;
    }
}
