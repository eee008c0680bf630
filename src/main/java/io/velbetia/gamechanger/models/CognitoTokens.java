/*
 * Carries the three tokens of a sign-in or refresh reply, read by Gson from their snake_case keys.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tokens of an OAuth token response; a key absent from the response leaves its field null.
 */
public class CognitoTokens {

    /**
     * SerializedName maps each snake_case key onto the camelCase field; without it Gson would look
     * for the key idToken.
     */
    @SerializedName("id_token")
    @Expose
    private String idToken;
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
