/*
 * Singleton actions that the full-screen notification reducer turns into an open or closed flag.
 */
package com.zalbetia.mxo.internal.runtime.optimizations.notifications.fullscreen.state

internal sealed class FullScreenNotificationAction {

    object FullScreenNotificationOpen : FullScreenNotificationAction()

    object FullScreenNotificationClose : FullScreenNotificationAction()
}
