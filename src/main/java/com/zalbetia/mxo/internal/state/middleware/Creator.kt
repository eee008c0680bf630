package com.zalbetia.mxo.internal.state.middleware

import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.Store

/**
 * A function that creates a store, generally a psuedo constructor.
 */
internal fun interface Creator<S> {
  /**
   * Builds a store whose state starts as initialState and is updated by reducer.
   */
  fun create(reducer: Reducer<S>, initialState: S): Store<S>
}
