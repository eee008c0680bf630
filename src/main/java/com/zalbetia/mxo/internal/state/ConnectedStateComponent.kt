package com.zalbetia.mxo.internal.state

/**
 * Refer to [disconnectFromState] for how this interface is used.
 */
internal interface ConnectedStateComponent {
    /**
     * Safely shutdown all resources that are connected.
     */
    fun disconnect()
}
