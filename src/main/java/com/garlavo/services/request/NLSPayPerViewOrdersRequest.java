/*
 * Fetches the account's pay-per-view orders from "/account/videos" with no parameters. Before
 * parsing, the raw reply is wrapped in an object under "orders" so that NLSParseUtil can map it
 * onto NLSPayPerViewOrdersResponse.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSPayPerViewOrdersResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Collections;
import java.util.Map;

public class NLSPayPerViewOrdersRequest extends NLSAbsRequest<NLSPayPerViewOrdersResponse> {

    private static final long serialVersionUID = -9052759104738579970L;

    public NLSPayPerViewOrdersRequest() {
    }

    @Override
    public String getCode() {
        return Constants.CODE_PAY_PER_VIEW_ORDERS;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Returns an empty map rather than null.
        return Collections.emptyMap();
    }

    @Override
    public String getMethodName() {
        return "/account/videos";
    }

    @Override
    public NLSPayPerViewOrdersResponse parseResponse(String response) throws ParserException {
        // The reply is wrapped first and then parsed, so the response class reads the data through
        // its orders field.
        String data = wrapOrders(response);
        return NLSParseUtil.parseData(data, NLSPayPerViewOrdersResponse.class);
    }

    private String wrapOrders(String orders) {
        // Puts the reply inside an object as it stands, so "[a,b]" becomes "{orders:[a,b]}".
        return "{orders:" + orders + "}";
    }

}
