package com.zalbetia.mxo.internal.network

/**
 * Getter form of [selectNetworkHasInternet], as Kotlin callers call it.
 */
internal fun getSelectNetworkHasInternet() = selectNetworkHasInternet
