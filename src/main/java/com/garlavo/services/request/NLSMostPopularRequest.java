/*
 * Requests popular programs from "/service/popular", with an optional limit on how many come back.
 * The result is a category-programs response, which the base class builds from the class returned
 * by getResponseClass.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSCategoryProgramsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取热门节目列表
 *
 */
public class NLSMostPopularRequest extends NLSContentRequest<NLSCategoryProgramsResponse> {

    private static final long serialVersionUID = -5364280042474549773L;

    /**
     * -1 means no limit was given.
     */
    private int count = -1;

    public NLSMostPopularRequest() {
    }

    public NLSMostPopularRequest(int count) {
        this.count = count;
    }

    @Override
    public String getCode() {
        return Constants.CODE_MOST_POPULAR;
    }

    @Override
    public Class<NLSCategoryProgramsResponse> getResponseClass() {
        return NLSCategoryProgramsResponse.class;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Only a positive count is sent: new NLSMostPopularRequest(10) sends "count" as "10",
        // while the default of -1 or a value of 0 sends nothing.
        if (count > 0) {
            params.put("count", String.valueOf(count));
        }
        return params;
    }

    @Override
    public String getMethodName() {
        return "/service/popular";
    }

    @Override
    public String toString() {
        return "NLSMostPopularRequest{" +
                "count=" + count +
                '}';
    }
}
