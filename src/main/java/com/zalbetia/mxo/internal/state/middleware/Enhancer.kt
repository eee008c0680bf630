package com.zalbetia.mxo.internal.state.middleware

/**
 * Enhances a [Creator] with additional capabilities.
 */
internal fun interface Enhancer<S> {
  /**
   * Wraps next, returning a creator that adds behaviour around it.
   */
  fun enhance(next: Creator<S>): Creator<S>
}
