/*
 * Disconnects the receiver if it is a ConnectedStateComponent, otherwise does nothing.
 */
@file:JvmName("ConnectUtils")

package com.zalbetia.mxo.internal.state

internal fun Any?.disconnectFromState() {
    (this as? ConnectedStateComponent)?.disconnect()
}
