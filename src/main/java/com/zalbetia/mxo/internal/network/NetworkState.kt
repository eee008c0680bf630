/*
 * Holds whether internet is reachable, defaulting to false.
 */
package com.zalbetia.mxo.internal.network

internal data class NetworkState(val hasInternet: Boolean = false)
