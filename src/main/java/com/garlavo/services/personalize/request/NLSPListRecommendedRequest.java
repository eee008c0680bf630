package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.services.personalize.response.NLSPListRecommendedResponse;

import java.util.Map;

/**
 * Lists recommendations through /recommended/list, sending the type and paging params of its base
 * plus an optional id. The reply is parsed into NLSPListRecommendedResponse through
 * getResponseClass.
 */
public class NLSPListRecommendedRequest extends NLSPGetUserRecordRequest<NLSPListRecommendedResponse> {
    private String id;

    public NLSPListRecommendedRequest(String type) {
        setType(type);
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Starts from the base map with type, ps and pn, then adds "id" only when it is non-empty.
        Map<String, String> map = super.getDefaultParams();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        return map;
    }

    @Override
    public Class<NLSPListRecommendedResponse> getResponseClass() {
        return NLSPListRecommendedResponse.class;
    }

    @Override
    public String toString() {
        // Prints only id; type and paging values are left out.
        return "NLSPListRecommendedRequest{" +
                "id='" + id + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_LIST_RECOMMENDED;
    }

    @Override
    public String getMethodName() {
        return "/recommended/list";
    }
}
