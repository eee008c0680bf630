/*
 * Chains the unsafe builders onto a selector, passing the receiver as the sole input selector and
 * returning the builder's selector as it is.
 */
package com.zalbetia.mxo.internal.state.reselect.unsafe

import com.zalbetia.mxo.internal.state.reselect.Selector

/**
 * Receiver forms of [createUnsafeSelector] and [createUnsafeSelectorNonCached] with one input
 * selector, as callers chain them.
 */
public fun <T, I, R> Selector<T, I>.createUnsafeSelector(transform: (I) -> R): Selector<T, R> =
    createUnsafeSelector(this, transform)

public fun <T, I, R> Selector<T, I>.createUnsafeSelectorNonCached(compute: (I) -> R): Selector<T, R> =
    createUnsafeSelectorNonCached(this, compute)
