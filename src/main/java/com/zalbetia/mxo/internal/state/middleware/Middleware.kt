package com.zalbetia.mxo.internal.state.middleware

import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.StoreDispatcher

/**
 * Middleware implements access to Store actions before the actions reach the state reducer.
 */
internal fun interface Middleware<S> {
  /**
   * Called with the store to produce the dispatch step used for each action.
   */
  operator fun invoke(store: Store<S>): MiddlewareDispatch


  /**
   * Dispatch an action to the next dispatcher in the chain.
   *
   * @param next The next [StoreDispatcher] in line for this action
   * @param action The store action to dispatch.
   */
  fun interface MiddlewareDispatch {
    /**
     * Returns the dispatch result; a middleware that never calls next keeps the action from the
     * reducer.
     */
    operator fun invoke(
      next: StoreDispatcher,
      action: Any,
    ): Any?
  }
}
