/*
 * Builds a POST to the secure access-token path and parses the reply into an access-token
 * response. The constructor token is never sent itself; it only decides whether extsub=true is
 * added.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSAccessTokenResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSAccessTokenRequest extends NLSAbsRequest<NLSAccessTokenResponse> {

    private String token;

    public NLSAccessTokenRequest(String token) {
        this.token = token;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // With a null or empty token the map stays empty, so only format=json from the base class
        // goes out.
        if (!TextUtils.isEmpty(token)) {
            params.put("extsub", String.valueOf(true));
        }
        return params;
    }

    @Override
    public NLSAccessTokenResponse parseResponse(String content) throws ParserException {
        return NLSParseUtil.parseData(content, NLSAccessTokenResponse.class);
    }

    @Override
    public String getCode() {
        return Constants.CODE_ACCESS_TOKEN;
    }

    @Override
    public boolean isUseHttps() {
        // Repeats the base class's HTTPS default.
        return true;
    }

    @Override
    public String getMethodName() {
        return "/secure/accesstoken";
    }
}
