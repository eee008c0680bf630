/*
 * A registration call that adds no parameters of its own: NLSBaseRequest supplies them, and this
 * class returns the registration code and parses the reply into NLSRegistrationResponse.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSRegistrationResponse;
import com.garlavo.services.util.NLSParseUtil;

public class NLSRegistrationRequest extends NLSBaseRequest<NLSRegistrationResponse> {
    @Override
    public String getCode() {
        return Constants.CODE_REGISTRATION;
    }

    @Override
    public NLSRegistrationResponse parseResponse(String json) throws ParserException {
        return NLSParseUtil.parseData(json, NLSRegistrationResponse.class);
    }
}
