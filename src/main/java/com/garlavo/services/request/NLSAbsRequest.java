/*
 * Base for request classes that adds format=json and then merges the subclass's default parameters
 * before returning the parent's map. Requests default to HTTPS and POST unless a subclass
 * overrides them.
 */
package com.garlavo.services.request;

import com.garlavo.services.NLSRequest;
import com.garlavo.services.NLSResponse;

import java.util.Map;

public abstract class NLSAbsRequest<T extends NLSResponse> extends NLSRequest<T> {

    @Override
    public Map<String, String> getRequestParams() {
        putParam("format", "json");

        Map<String, String> params = getDefaultParams();
        // A subclass may return null to add nothing beyond the format parameter.
        if (params != null) {
            putParams(params);
        }
        return super.getRequestParams();
    }

    public abstract Map<String, String> getDefaultParams();

    @Override
    public boolean isUseHttps() {
        return true;
    }

    @Override
    public boolean isUsePost() {
        return true;
    }
}
