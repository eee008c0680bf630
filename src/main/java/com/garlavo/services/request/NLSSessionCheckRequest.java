/*
 * Polls the service about the current session, optionally for a given uid. The uid is set through
 * setUid and read by getDefaultParams, the path is "/service/sessionpoll", and parseResponse hands
 * the raw reply to NLSParseUtil to build an NLSSessionCheckResponse.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSSessionCheckResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link NLSSessionCheckRequest}
 * <p/>
 * NLService session check request definition.
 */
public class NLSSessionCheckRequest extends NLSAbsRequest<NLSSessionCheckResponse> {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public NLSSessionCheckResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSSessionCheckResponse.class);
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        // A null or empty uid leaves the map empty rather than sending a blank "uid" value.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        return params;
    }

    @Override
    public String toString() {
        return "NLSSessionCheckRequest{" +
                "uid='" + uid + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_SESSION_CHECK;
    }

    @Override
    public String getMethodName() {
        return "/service/sessionpoll";
    }

    @Override
    public boolean isUseHttps() {
        // Overrides the HTTPS flag to false for this request.
        return false;
    }
}
