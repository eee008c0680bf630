/*
 * Tells the server that the client has logged out so that it can end the session. It sends no
 * parameters to "/service/logout", and NLSParseUtil parses the reply into an
 * NLSEndSessionResponse.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSEndSessionResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Map;

/**
 * 通知服务端客户端退出登录,销毁sesssion
 *
 */
public class NLSEndSessionRequest extends NLSAbsRequest<NLSEndSessionResponse> {
    @Override
    public String getCode() {
        return Constants.CODE_END_SESSION;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Returns null rather than an empty map, so this request contributes no parameters.
        return null;
    }

    @Override
    public String getMethodName() {
        return "/service/logout";
    }

    @Override
    public NLSEndSessionResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSEndSessionResponse.class);
    }

    @Override
    public boolean isUseHttps() {
        return false;
    }
}
