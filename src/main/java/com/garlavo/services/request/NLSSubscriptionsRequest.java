/*
 * Fetches the account's subscriptions from "/account/subscriptions" and parses the reply into an
 * NLSSubscriptionsResponse; the request carries no fields of its own.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSSubscriptionsResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Map;

/**
 * {@link NLSSubscriptionsRequest}
 * <p/>
 * NLService account subscription request definition
 */
public class NLSSubscriptionsRequest extends NLSAbsRequest<NLSSubscriptionsResponse> {

    @Override
    public NLSSubscriptionsResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSSubscriptionsResponse.class);
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Returns null instead of an empty map, since the request has no parameters to send.
        return null;
    }

    @Override
    public String getMethodName() {
        return "/account/subscriptions";
    }

    @Override
    public boolean isUsePost() {
        // Marks this request as not using POST.
        return false;
    }

    @Override
    public String getCode() {
        return Constants.CODE_SUBSCRIPTIONS;
    }
}
