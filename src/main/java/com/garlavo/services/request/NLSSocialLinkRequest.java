/*
 * Sends a username and password to the "/secure/authenticate" endpoint with an extra "sociallink"
 * flag, and parses the reply into an NLSSocialLinkResponse. Both credentials are fixed by the
 * constructor. Each credential is sent only when it is non-empty, while the flag is added on every
 * call.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSSocialLinkResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link NLSSocialLinkRequest}
 * <p/>
 * NLService social auto created account request definition.
 */
public class NLSSocialLinkRequest extends NLSAbsRequest<NLSSocialLinkResponse> {

    private String username;
    private String password;

    public NLSSocialLinkRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public NLSSocialLinkResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSSocialLinkResponse.class);
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(username)) {
            params.put("username", username);
        }
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        // Added unconditionally, so even a request with neither credential carries
        // "sociallink"="true".
        params.put("sociallink", "true");
        return params;
    }

    @Override
    public String toString() {
        // A non-null password is printed as six asterisks and a null one as null, so toString
        // output never holds the actual password text.
        return "NLSSocialLinkRequest{" +
                "username='" + username + '\'' +
                ", password='" + (password != null ? "******" : null) + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_SOCIAL_LINK;
    }

    @Override
    public String getMethodName() {
        return "/secure/authenticate";
    }
}
