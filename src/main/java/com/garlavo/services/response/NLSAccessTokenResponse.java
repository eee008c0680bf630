/*
 * Carries an access token; with no setter, it stays null unless filled externally.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

public class NLSAccessTokenResponse extends NLSResponse {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
