/*
 * Fetches product packages from "/packages", optionally narrowed to one program id that is set
 * before the request is built. It reports false from both isUseHttps and isUsePost, and
 * NLSParseUtil parses the reply into an NLSGetProductsResponse.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSGetProductsResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取产品信息
 *
 */
public class NLSGetProductsRequest extends NLSAbsRequest<NLSGetProductsResponse> {

    private String programId;

    public NLSGetProductsRequest() {

    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public String getCode() {
        return Constants.CODE_GET_PRODUCT;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        // A null or empty program id sends no parameters, so the request is not narrowed to one
        // program.
        if (!TextUtils.isEmpty(programId)) {
            params.put("programId", programId);
        }
        return params;
    }

    @Override
    public NLSGetProductsResponse parseResponse(String response)
            throws ParserException {
        return NLSParseUtil.parseData(response, NLSGetProductsResponse.class);
    }

    @Override
    public boolean isUseHttps() {
        return false;
    }

    @Override
    public boolean isUsePost() {
        // Returns false, so this request does not ask for POST.
        return false;
    }

    @Override
    public String getMethodName() {
        return "/packages";
    }

    @Override
    public String toString() {
        return "NLSGetProductsRequest{" +
                "programId='" + programId + '\'' +
                '}';
    }
}
