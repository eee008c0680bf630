/*
 * Builds a thunk that starts the draw-over permission request at most once at a time. It reads the
 * state, and only when no request is pending, the permission was not denied and the SDK is not in
 * runtime mode does it mark the request as started and launch the permission activity from the
 * resumed activity. Any exception is rethrown as an MXOException.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip

import android.content.Intent

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.configuration.sdkModeIsInRuntime
import com.zalbetia.mxo.internal.designtime.pokerchip.state.PokerchipAction
import com.zalbetia.mxo.internal.designtime.pokerchip.state.selectPokerchipIsDrawOverPermissionDenied
import com.zalbetia.mxo.internal.designtime.pokerchip.state.selectPokerchipIsRequestingRequiredPermissions
import com.zalbetia.mxo.internal.designtime.ui.DesignTimeRequestDrawOverPermissionsActivity
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodePokerchip

internal fun requestRequiredPermissions(): Thunk<ThunderheadState> {
    return Thunk { _, dispatcher, getState ->
        try {
            getState().let { state ->
                val isRequestingPermissions = selectPokerchipIsRequestingRequiredPermissions(state)
                // Comparing with true makes any other result, including null, count as not denied.
                val isPermissionDenied = selectPokerchipIsDrawOverPermissionDenied(state) == true
                val inRuntime = sdkModeIsInRuntime(state)

                // Only request permissions if we are not in the process of requesting, explicitly denied and not in runtime
                if (!isRequestingPermissions && !isPermissionDenied && !inRuntime) {
                    // This is dispatched before the activity starts, so the requesting flag is set
                    // and later calls skip while the request is pending.
                    dispatcher.dispatch(PokerchipAction.RequestRequiredPermissions)

                    val activity = selectActivityLifecycleResumedActivity(state)
                    // This uses the state read before the dispatch, and with no resumed activity
                    // nothing is launched.
                    activity?.startActivity(
                        Intent(
                            activity,
                            DesignTimeRequestDrawOverPermissionsActivity::class.java
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            throw MXOException(ex, SystemCodePokerchip.SHOW_PERMISSION_ERROR)
        }
    }
}
