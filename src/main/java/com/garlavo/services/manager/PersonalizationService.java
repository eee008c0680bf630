/*
 * Runs personalization requests through the shared client, adding the access token and retrying
 * once after a token refresh. Each public method passes its request to executeWithRefresh. That
 * method calls sendRequest, which copies the client's current token onto the request and executes
 * it. If the server answers with code "expired", the token is refreshed and the same request
 * object is sent again. When no token is present, the result is null and nothing is sent.
 */
package com.garlavo.services.manager;

import android.text.TextUtils;
import android.util.Log;

import com.garlavo.services.NLSException;
import com.garlavo.services.personalize.request.NLSPDeleteWatchHistoryRequest;
import com.garlavo.services.personalize.request.NLSPListContentRequest;
import com.garlavo.services.personalize.request.NLSPListWatchHistoryRequest;
import com.garlavo.services.personalize.request.NLSPSetWatchHistoryRequest;
import com.garlavo.services.personalize.request.NLSPersonalizeRequest;
import com.garlavo.services.personalize.response.NLSPListContentResponse;
import com.garlavo.services.personalize.response.NLSPListWatchHistoryResponse;
import com.garlavo.services.personalize.response.NLSPersonalizeResponse;

public class PersonalizationService {

    /**
     * Supplies the current access token, the refresh step and request execution; every call here
     * depends on its token state.
     */
    private NLSClient client;

    /**
     * Creates an instance of PersonalizationService.
     */
    public PersonalizationService(NLSClient client) {
        this.client = client;
    }

    /**
     * Communicates with {@code NLSPListContentRequest} to retrieve list of contents.
     */
    public NLSPListContentResponse getContentByIds(NLSPListContentRequest req) throws NLSException {
        return executeWithRefresh(req);
    }

    /**
     * Get user watch history list from server.
     */
    public NLSPListWatchHistoryResponse getWatchHistory(NLSPListWatchHistoryRequest req) throws NLSException {
        return executeWithRefresh(req);
    }

    /**
     * Add watch history to server.
     */
    public NLSPersonalizeResponse addWatchHistroy(NLSPSetWatchHistoryRequest req) throws NLSException {
        return executeWithRefresh(req);
    }

    /**
     * Delete watch history list from server.
     */
    public NLSPersonalizeResponse deleteWatchHistory(NLSPDeleteWatchHistoryRequest req) throws NLSException {
        return executeWithRefresh(req);
    }

    private <T extends NLSPersonalizeResponse> T executeWithRefresh(NLSPersonalizeRequest<T> req) throws NLSException {
        T resp = sendRequest(req);
        // A null response (no token) skips the refresh. Only one retry is made, so a second
        // "expired" answer reaches the caller unchanged.
        if (resp != null && TextUtils.equals(resp.getCode(), "expired")) {
            client.refreshAccessToken();
            // The same request object is reused; sendRequest sets the token again, so the
            // refreshed token replaces the expired one.
            resp = sendRequest(req);
        }
        return resp;
    }

    private <T extends NLSPersonalizeResponse> T sendRequest(NLSPersonalizeRequest<T> req) throws NLSException {
        // A null or empty token is logged and returned as null rather than thrown, so callers of
        // the public methods must handle null.
        if (TextUtils.isEmpty(client.getAccessToken())) {
            Log.e("PersonalizationService", "Personalize Access Token is NULL");
            return null;
        }
        // The token is read and set right before execution so that a retry picks up a token
        // refreshed in between.
        req.setToken(client.getAccessToken());
        return client.execute(req);
    }

}
