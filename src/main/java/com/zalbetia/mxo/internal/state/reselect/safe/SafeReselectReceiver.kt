/*
 * Chains builders onto a selector: the receiver becomes the single input selector and the
 * builder's result is returned unchanged.
 */
package com.zalbetia.mxo.internal.state.reselect.safe

import com.zalbetia.mxo.internal.state.reselect.Selector

/**
 * Receiver forms of [createSafeSelector] and [createSafeSelectorNonCached] with one input
 * selector, as callers chain them.
 */
internal fun <T, Input1, R : Any> Selector<T, Input1>.createSafeSelector(transform: (Input1) -> R): Selector<T, R> =
    createSafeSelector(this, transform)

/**
 * Unlike the form above, R has no non-null bound here.
 */
internal fun <T, Input1, R> Selector<T, Input1>.createSafeSelectorNonCached(compute: (Input1) -> R): Selector<T, R> =
    createSafeSelectorNonCached(this, compute)
