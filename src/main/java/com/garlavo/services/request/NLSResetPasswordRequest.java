/*
 * Sends a username to "/service/sendresetpassword" and parses the reply into
 * NLSResetPasswordResponse. The username is set once in the constructor, has no setter and is the
 * only parameter.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSResetPasswordResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSResetPasswordRequest extends NLSAbsRequest<NLSResetPasswordResponse> {

    private String username;

    public NLSResetPasswordRequest(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public NLSResetPasswordResponse parseResponse(String json) throws ParserException {
        return NLSParseUtil.parseData(json, NLSResetPasswordResponse.class);
    }

    @Override
    public String getMethodName() {
        return "/service/sendresetpassword";
    }

    @Override
    public String getCode() {
        return Constants.CODE_RESET_PASSWORD;
    }

    @Override
    public boolean isUseHttps() {
        return false;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Put without an emptiness check, so a null or empty username is still sent under
        // "username".
        params.put("username", username);

        return params;
    }

    @Override
    public String toString() {
        return "NLSResetPasswordRequest{" +
                "username='" + username + '\'' +
                '}';
    }
}
