/*
 * Carries a token response read by Gson: an access token and a refresh token, each with an issue
 * time and an expiry time, plus expires_in, token_type, audience and username. The payload keys
 * are snake_case, and the annotations map them onto camelCase fields. The Java names can change
 * freely, but the annotation values must match the server's keys. Every field is a boxed type or a
 * string, so an absent key reads back as null.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SportsAllianceResponse implements Serializable {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    /**
     * The issue and expiry times are kept as the raw strings from the payload. Nothing here parses
     * them or compares them with expiresIn.
     */
    @SerializedName("access_token_expires_utc")
    @Expose
    private String accessTokenExpiresUtc;
    @SerializedName("access_token_issued_utc")
    @Expose
    private String accessTokenIssuedUtc;
    @SerializedName("audience")
    @Expose
    private String audience;
    /**
     * Boxed, so a missing key stays null. Unboxing it into an int without a null check throws
     * NullPointerException.
     */
    @SerializedName("expires_in")
    @Expose
    private Integer expiresIn;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    @SerializedName("refresh_token_expires_utc")
    @Expose
    private String refreshTokenExpiresUtc;
    @SerializedName("refresh_token_issued_utc")
    @Expose
    private String refreshTokenIssuedUtc;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Changing this value breaks reading of instances serialized with the old value.
     */
    private final static long serialVersionUID = 5092961475086720967L;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenExpiresUtc() {
        return accessTokenExpiresUtc;
    }

    public String getAccessTokenIssuedUtc() {
        return accessTokenIssuedUtc;
    }

    public String getAudience() {
        return audience;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRefreshTokenExpiresUtc() {
        return refreshTokenExpiresUtc;
    }

    public String getRefreshTokenIssuedUtc() {
        return refreshTokenIssuedUtc;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUsername() {
        return username;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessTokenExpiresUtc(String accessTokenExpiresUtc) {
        this.accessTokenExpiresUtc = accessTokenExpiresUtc;
    }

    public void setAccessTokenIssuedUtc(String accessTokenIssuedUtc) {
        this.accessTokenIssuedUtc = accessTokenIssuedUtc;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRefreshTokenExpiresUtc(String refreshTokenExpiresUtc) {
        this.refreshTokenExpiresUtc = refreshTokenExpiresUtc;
    }

    public void setRefreshTokenIssuedUtc(String refreshTokenIssuedUtc) {
        this.refreshTokenIssuedUtc = refreshTokenIssuedUtc;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
