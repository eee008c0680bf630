/*
 * Hides one recommended item by type and id through /recommended/hide. Each value is sent only
 * when non-empty, so null arguments give a request with no params.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.Constants;

import java.util.HashMap;
import java.util.Map;

public class NLSPHideRecommendedRequest extends NLSPersonalizeOperationRequest {
    private String type;
    private String id;

    public NLSPHideRecommendedRequest(String type, String id) {

        this.type = type;
        this.id = id;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        return map;
    }

    @Override
    public String toString() {
        return "NLSPHideRecommendedRequest{" +
                "type='" + type + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_HIDE_RECOMMENDED;
    }

    @Override
    public String getMethodName() {
        return "/recommended/hide";
    }
}
