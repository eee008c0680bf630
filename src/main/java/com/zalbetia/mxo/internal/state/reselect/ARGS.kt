package com.zalbetia.mxo.internal.state.reselect

/**
 * Starting argument list of the memoized selectors; it never compares shallow equal to real inputs.
 */
internal val ARGS: List<Any?> = listOf(ANY)
