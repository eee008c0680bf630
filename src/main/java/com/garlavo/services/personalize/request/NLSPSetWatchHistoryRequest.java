/*
 * Operation request that records a watch position for one item. Its three values become its
 * default params, and its answer is the plain result-code response of its parent.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.Constants;

import java.util.HashMap;
import java.util.Map;

public class NLSPSetWatchHistoryRequest extends NLSPersonalizeOperationRequest {

    private String type;
    private String id;
    private String position;

    public NLSPSetWatchHistoryRequest(String type, String id, String position) {
        this.type = type;
        this.id = id;
        this.position = position;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<String, String>();
        // Null or empty values are left out of the map rather than stored blank; with type
        // "video", id null and position "120", the map holds only type and position.
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(position)) {
            map.put("position", position);
        }
        return map;
    }

    @Override
    public String getCode() {
        return Constants.CODE_SET_WATCHHISTORY;
    }

    @Override
    public String getMethodName() {
        return "/watchhistory/set";
    }
}
