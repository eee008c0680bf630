/*
 * Sends a username as a POST over plain HTTP to the check-username path and parses the reply into
 * a check-username response.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSCheckUsernameResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSCheckUsernameRequest extends NLSAbsRequest<NLSCheckUsernameResponse> {

    private String username;

    public NLSCheckUsernameRequest(String username) {
        this.username = username;
    }

    @Override
    public String getCode() {
        return Constants.CODE_CHECK_USERNAME;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public NLSCheckUsernameResponse parseResponse(String content) throws ParserException {
        return NLSParseUtil.parseData(content, NLSCheckUsernameResponse.class);
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // Unlike most requests here, the username is put unconditionally, so a null or empty value
        // still adds the key.
        params.put("username", username);
        return params;
    }

    @Override
    public boolean isUseHttps() {
        // Overrides the base HTTPS default while keeping its POST default.
        return false;
    }

    @Override
    public String getMethodName() {
        return "/service/checkusername";
    }

    @Override
    public String toString() {
        return "NLSCheckUsernameRequest{" +
                "username='" + username + '\'' +
                '}';
    }
}
