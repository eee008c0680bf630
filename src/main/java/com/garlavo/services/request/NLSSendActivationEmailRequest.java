/*
 * Builds the request that asks the service to send an account activation email to one user. The
 * username given to the constructor is its only state: getDefaultParams sends it as "username",
 * getMethodName names the "/service/sendactivation" endpoint, and parseResponse turns the raw
 * reply into an NLSSendActivationEmailResponse through NLSParseUtil.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSSendActivationEmailResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link NLSSendActivationEmailRequest}
 * <p/>
 * NLService send activation email request definition.
 */
public class NLSSendActivationEmailRequest extends NLSAbsRequest<NLSSendActivationEmailResponse> {

    private String username;

    public NLSSendActivationEmailRequest(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public NLSSendActivationEmailResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSSendActivationEmailResponse.class);
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Unlike most requests here, the username is put without an empty check, so a null or
        // empty value is still placed in the map under "username".
        params.put("username", username);
        return params;
    }

    @Override
    public String toString() {
        return "NLSSendActivationEmailRequest{" +
                "username='" + username + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_SEND_ACTIVATION_EMAIL;
    }

    @Override
    public String getMethodName() {
        return "/service/sendactivation";
    }

    @Override
    public boolean isUseHttps() {
        return false;
    }
}
