package com.calsatro.model;

import android.text.TextUtils;

/**
 * The login token, kept in Hawk under "key_token". getToken is the Authorization header value,
 * null without a token; the refresh request sends the bare token with the refresh token.
 */
public class TokenInfo {
    private String token;
    private String refreshToken;

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return TextUtils.isEmpty(token) ? null : "Bearer " + token;
    }

    public String getRealToken() {
        return token;
    }
}
