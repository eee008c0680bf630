/*
 * The response type is bounded by NLSPersonalizeResponse, and setToken stores the token as the
 * "token" param through putParam.
 */
package com.garlavo.services.personalize.request;

import com.garlavo.services.personalize.response.NLSPersonalizeResponse;
import com.garlavo.services.request.NLSContentRequest;

/**
 * Base of the requests sent to the personalization server; they carry the access token.
 */
public abstract class NLSPersonalizeRequest<T extends NLSPersonalizeResponse> extends NLSContentRequest<T> {

    public void setToken(String token) {
        putParam("token", token);
    }
}
