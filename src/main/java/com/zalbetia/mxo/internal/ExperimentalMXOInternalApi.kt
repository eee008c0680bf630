package com.zalbetia.mxo.internal

/**
 * Marks internal SDK functions that are experimental and may change without notice; callers opt in.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
internal annotation class ExperimentalMXOInternalApi
