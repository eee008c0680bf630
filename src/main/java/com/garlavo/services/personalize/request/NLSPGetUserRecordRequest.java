/*
 * Base for paged list requests. It sends type, page size ("ps") and page number ("pn"), each only
 * when set to a usable value. Subclasses call getDefaultParams here and add their own keys to the
 * map it returns.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.services.personalize.response.NLSPersonalizeResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class NLSPGetUserRecordRequest<T extends NLSPersonalizeResponse> extends NLSPersonalizeRequest<T> {
    private String type;
    /**
     * Integer.MIN_VALUE marks "not set". Only positive values are sent, so setPs(20) with setPn(0)
     * sends ps=20 and no pn.
     */
    private int pageSize = Integer.MIN_VALUE;
    private int pageNumber = Integer.MIN_VALUE;

    public void setType(String type) {
        this.type = type;
    }

    public void setPs(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPn(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // A new map on each call, so subclasses can add keys without affecting other calls.
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (pageSize > 0) {
            map.put("ps", String.valueOf(pageSize));
        }

        if (pageNumber > 0) {
            map.put("pn", String.valueOf(pageNumber));
        }
        return map;
    }

    @Override
    public String toString() {
        return "NLSPGetUserRecordRequest{" +
                "type='" + type + '\'' +
                ", ps=" + pageSize +
                ", pn=" + pageNumber +
                '}';
    }
}
