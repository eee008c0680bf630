package com.zalbetia.mxo.internal.designtime.adminmode

import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * The admin-mode slice: whether the admin views are created or being updated, and the last
 * failure.
 */
internal data class AdminModeState(
    val adminViewsCreated: Boolean = false,
    val isUpdatingAdminViews: Boolean = false,
    val systemCode: SystemCode? = null,
    val throwable: Throwable? = null,
)
