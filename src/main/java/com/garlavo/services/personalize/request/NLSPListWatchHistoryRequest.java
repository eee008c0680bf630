/*
 * Read request for watch history that names NLSPListWatchHistoryResponse as its response class and
 * supplies the code and method path for listing watch history.
 */
package com.garlavo.services.personalize.request;

import com.garlavo.Constants;
import com.garlavo.services.personalize.response.NLSPListWatchHistoryResponse;

public class NLSPListWatchHistoryRequest extends NLSPGetUserRecordRequest<NLSPListWatchHistoryResponse> {

    @Override
    public Class<NLSPListWatchHistoryResponse> getResponseClass() {
        return NLSPListWatchHistoryResponse.class;
    }

    @Override
    public String getCode() {
        return Constants.CODE_LIST_WATCHHISTORY;
    }

    @Override
    public String getMethodName() {
        return "/watchhistory/list";
    }
}
