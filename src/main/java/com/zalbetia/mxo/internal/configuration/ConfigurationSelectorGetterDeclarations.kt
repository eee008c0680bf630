/*
 * Each function re-reads its top-level property on every call rather than caching it.
 */
package com.zalbetia.mxo.internal.configuration

/**
 * Getter forms of the configuration selectors, as Kotlin callers call them.
 */
internal fun getConfigurationRawSiteKey() = configurationRawSiteKey

internal fun getSelectConfigurationThinstance() = selectConfigurationThinstance
