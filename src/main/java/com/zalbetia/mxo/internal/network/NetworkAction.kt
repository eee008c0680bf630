package com.zalbetia.mxo.internal.network

/**
 * Actions the network reducer handles; any other action leaves the network state unchanged.
 */
internal sealed class NetworkAction {
    /**
     * Common action used to notify any listener about a network update.
     */
    data class NetworkUpdate(val hasInternet: Boolean = false) : NetworkAction()
}
