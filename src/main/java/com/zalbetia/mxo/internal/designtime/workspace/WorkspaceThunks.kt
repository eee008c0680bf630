/*
 * Builds a thunk that handles a failed workspace fetch by dispatching three actions in turn,
 * ignoring the state and extra arguments the thunk receives.
 */
package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.SdkModeAction
import com.zalbetia.mxo.internal.designtime.dialog.state.DialogAction
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

/**
 * Fetch workspace failure thunk
 */
internal fun fetchWorkspaceFailure(
    systemCode: SystemCode,
    throwable: Throwable? = null
): Thunk<ThunderheadState> =
    Thunk { _, dispatcher, _ ->
        dispatcher.dispatch(WorkspaceAction.FetchWorkspaceFailure(systemCode, throwable))
        // Turns design-time mode off after the failure is recorded.
        dispatcher.dispatch(SdkModeAction.SdkModeChange(SdkMode.DESIGN_TIME_OFF))
        // Shows a dialog with the same system code and throwable, which may be null.
        dispatcher.dispatch(DialogAction.DialogShow(systemCode, throwable))
    }
