package com.zalbetia.mxo.internal

import kotlin.LazyThreadSafetyMode

/**
 * Utility for creating a `lazy` field initializer that will be initialized upon retrieval. If
 * this `lazy` is accessed on multiple threads and it's state is not correct, undefined behavior
 * will result.
 *
 * Please use carefully.
 *
 * @see Lazy
 */
@PublishedApi
internal fun <T> lazyUnsafe(operation: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { operation() }
