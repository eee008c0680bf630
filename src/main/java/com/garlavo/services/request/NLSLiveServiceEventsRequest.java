/*
 * Requests "/service/events" with no parameters and supplies NLSLiveEventsResponse as the response
 * class instead of overriding parseResponse.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSLiveEventsResponse;

import java.util.Map;

public class NLSLiveServiceEventsRequest extends NLSContentRequest<NLSLiveEventsResponse> {
    @Override
    public String getCode() {
        return Constants.CODE_LIVE_SERVICE_EVENTS;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        return null;
    }

    @Override
    public String getMethodName() {
        return "/service/events";
    }

    @Override
    public Class<NLSLiveEventsResponse> getResponseClass() {
        return NLSLiveEventsResponse.class;
    }
}
