/*
 * Builds a thunk that records a failed release load and then turns design time off.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

internal fun releasesLoadFailure(systemCode: SystemCode, throwable: Throwable) =
    Thunk<ThunderheadState> { _, dispatch, _ ->
        dispatch.dispatch(ReleaseAction.ReleasesLoadFailure(systemCode, throwable))
        // Dispatched second, so the error is in state before the mode changes.
        dispatch.dispatch(SdkModeAction.SdkModeChange(SdkMode.DESIGN_TIME_OFF))
    }
