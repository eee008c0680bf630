/*
 * Defines the closed set of admin-view lifecycle events the admin-mode reducer handles: an update
 * starting, views created, views destroyed, and a failure carrying a system code and optional
 * cause.
 */
package com.zalbetia.mxo.internal.designtime.adminmode

import com.zalbetia.mxo.internal.logging.SystemCode

internal sealed class AdminModeAction {
    internal object AdminViewsCreated : AdminModeAction()
    internal data class UpdatingAdminViewFailure(
        val systemCode: SystemCode,
        val throwable: Throwable? = null
    ) : AdminModeAction()
    internal object UpdatingAdminViews : AdminModeAction()
    internal object AdminViewsDestroyed : AdminModeAction()
}
