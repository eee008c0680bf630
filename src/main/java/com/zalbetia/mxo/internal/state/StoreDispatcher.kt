package com.zalbetia.mxo.internal.state

/**
 * One dispatch step; stores and the middleware links in applyMiddleware share this shape so they
 * can be chained.
 */
public fun interface StoreDispatcher {
    /**
     * Dispatch an action.
     *
     * @param action The action to be dispatched.
     * @return The result of the dispatch.
     */
    public fun dispatch(action: Any): Any?
}
