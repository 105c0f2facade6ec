/*
 * Holds an access token, its type, its lifetime and a refresh token, each read by Gson from the
 * snake_case JSON key named in its @SerializedName and exposed through read-only getters.
 */
package com.OBRERIO.traderonline.data.model;

import com.google.gson.annotations.SerializedName;

public class NebulousAccessToken {

    /**
     * The empty-string and zero defaults survive only when a key is absent, because Gson builds
     * the object through its default constructor; a JSON null still overwrites them with null.
     */
    @SerializedName("access_token")
    private String accessToken = "";

    @SerializedName("token_type")
    private String tokenType = "";

    @SerializedName("expires_in")
    private Long expiresIn = 0L;

    @SerializedName("refresh_token")
    private String refreshToken = "";

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public String toString() {
        // The text contains both token values in full.
        return "AcessToken{" +
                "accessToken='" + accessToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", expiresIn=" + expiresIn +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }
}
