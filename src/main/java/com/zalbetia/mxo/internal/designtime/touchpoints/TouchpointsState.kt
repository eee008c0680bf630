/*
 * Immutable touchpoint part: a create-in-progress flag, the last create failure's code and
 * throwable, and the current touchpoint id, defaulting to false or null.
 */
package com.zalbetia.mxo.internal.designtime.touchpoints

import com.zalbetia.mxo.internal.logging.SystemCode

internal data class TouchpointsState(
    val isCreatingTouchpoint: Boolean = false,
    val createTouchpointSystemCode: SystemCode? = null,
    val createTouchpointError: Throwable? = null,
    val currentTouchpointId: String? = null
)
