/*
 * Fetches one program's details from "/service/program" by id. The caller can also ask for
 * categories to be included. It reports false from both isUseHttps and isUsePost. Like the game
 * detail request, it parses the reply in two passes over the same raw string.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSProgramDetailsResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取节目详情
 *
 */
public class NLSProgramDetailsRequest extends NLSAbsRequest<NLSProgramDetailsResponse> {
    private String id;
    /**
     * Defaults to false; the "categories" parameter is sent only after setCategories(true).
     */
    private boolean categories;

    public NLSProgramDetailsRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isCategories() {
        return categories;
    }

    public void setCategories(boolean categories) {
        this.categories = categories;
    }

    @Override
    public String getCode() {
        return Constants.CODE_PROGRAM_DETAIL;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // The id is put into the map as it is, with no empty check, unlike the optional fields in
        // the other requests.
        params.put("id", id);
        if (isCategories()) {
            params.put("categories", "true");
        }
        return params;
    }

    @Override
    public boolean isUseHttps() {
        return false;
    }

    @Override
    public boolean isUsePost() {
        return false;
    }

    @Override
    public String getMethodName() {
        return "/service/program";
    }

    @Override
    public NLSProgramDetailsResponse parseResponse(String response) throws ParserException {
        NLSProgramDetailsResponse res = NLSParseUtil.parseData(response, NLSProgramDetailsResponse.class);
        // The first pass fills the fields of the response; parseDetail then reads the same raw
        // reply for the detail.
        res.parseDetail(response);
        return res;
    }

    @Override
    public String toString() {
        return "NLSProgramDetailsRequest{" +
                "id='" + id + '\'' +
                ", categories=" + categories +
                '}';
    }
}
