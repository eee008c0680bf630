/*
 * Requests "/home" with no parameters and supplies NLSHomeResponse as the response class instead
 * of overriding parseResponse.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSHomeResponse;

import java.util.Map;

public class NLSHomeRequest extends NLSContentRequest<NLSHomeResponse> {

    @Override
    public String getCode() {
        return Constants.CODE_HOME;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        return null;
    }

    @Override
    public String getMethodName() {
        return "/home";
    }

    @Override
    public Class<NLSHomeResponse> getResponseClass() {
        return NLSHomeResponse.class;
    }
}
