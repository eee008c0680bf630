package com.zalbetia.mxo.internal.state.reselect

/**
 * Intended to be used to represent any argument during function invocation; DO NOT USE OTHERWISE
 */
internal object ANY
