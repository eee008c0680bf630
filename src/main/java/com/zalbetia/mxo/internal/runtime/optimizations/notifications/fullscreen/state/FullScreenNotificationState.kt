/*
 * Holds whether the full-screen notification is showing; it is closed by default.
 */
package com.zalbetia.mxo.internal.runtime.optimizations.notifications.fullscreen.state

public data class FullScreenNotificationState(
    val isOpen: Boolean = false,
)
