/*
 * Base for delete operations: it takes a type and ids, joins the ids with commas once at
 * construction, and sends them as "id" and "type" when non-empty. Subclasses supply the request
 * code and the endpoint.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class NLSPDeleteUserRecordRequest extends NLSPersonalizeOperationRequest {
    private String type;
    private String ids;

    public NLSPDeleteUserRecordRequest(String type, String[] ids) {
        this.type = type;
        // Joined once here, so later changes to the caller's array do not reach the request. The
        // value may hold several ids even though the key used below is "id".
        this.ids = NLSUtil.getStringSeparateByComma(ids);
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(ids)) {
            map.put("id", ids);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        return map;
    }

    @Override
    public String toString() {
        return "NLSPDeleteUserRecordRequest{" +
                "type='" + type + '\'' +
                ", id='" + ids + '\'' +
                '}';
    }

}
