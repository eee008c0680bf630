/*
 * Chooses the endpoint by runtime subclass: only NLSPurchaseRequest gets the purchase path, and
 * every other subclass gets the registration path. Each getDefaultParams call returns a new empty
 * mutable map.
 */
package com.garlavo.services.request;

import com.garlavo.services.NLSResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the account requests (purchase, registration) sent to the secure server.
 */
public abstract class NLSBaseRequest<T extends NLSResponse> extends NLSAbsRequest<T> {

    @Override
    public String getMethodName() {
        return this instanceof NLSPurchaseRequest ? "/secure/purchase" : "/secure/register";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        return new HashMap<>();
    }
}
