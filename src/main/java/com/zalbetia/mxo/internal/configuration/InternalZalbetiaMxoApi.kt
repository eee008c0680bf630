package com.zalbetia.mxo.internal.configuration

/**
 * Marks declarations that are public only for the SDK's own use.
 */
@Retention(AnnotationRetention.BINARY)
internal annotation class InternalZalbetiaMxoApi
