package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSRegistrationResponse;
import com.garlavo.services.util.NLSParseUtil;

public class NLSRegistrationRequest extends NLSBaseRequest<NLSRegistrationResponse> {
    @Override
    public String getCode() {
        return "70037";
    }

    @Override
    public NLSRegistrationResponse parseResponse(String json) throws ParserException {
        return NLSParseUtil.parseData(json, NLSRegistrationResponse.class);
    }
}
