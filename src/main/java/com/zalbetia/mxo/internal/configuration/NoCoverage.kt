package com.zalbetia.mxo.internal.configuration

/**
 * Marks code left out of test coverage.
 */
@Retention(AnnotationRetention.BINARY)
internal annotation class NoCoverage
