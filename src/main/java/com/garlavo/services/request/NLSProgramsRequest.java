/*
 * Fetches several programs at once from "/service/programs". The constructor turns the array of
 * ids into one string with NLSUtil, and that string is sent as "ids". The class supplies its
 * response class instead of overriding parseResponse.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSProgramsResponse;
import com.garlavo.services.util.NLSUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSProgramsRequest extends NLSContentRequest<NLSProgramsResponse> {

    private String ids;

    /**
     * 获取节目列表
     *
     */
    public NLSProgramsRequest(String[] ids) {
        // The ids are joined once here, so changes made to the caller's array after construction
        // do not reach the request.
        this.ids = NLSUtil.getStringSeparateByComma(ids);
    }

    @Override
    public String getCode() {
        return Constants.CODE_PROGRAM;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // The joined string is always sent under "ids", with no empty check.
        params.put("ids", ids);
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
        return "/service/programs";
    }

    @Override
    public Class<NLSProgramsResponse> getResponseClass() {
        return NLSProgramsResponse.class;
    }

    @Override
    public String toString() {
        return "NLSProgramsRequest{" +
                "ids='" + ids + '\'' +
                '}';
    }
}
