/*
 * Keeps admin-mode state in the shared state under the simple name of AdminModeState and derives
 * each new value from admin actions. setAdminModeState and getAdminModeState read and write that
 * slot directly, and addAdminModeReducer registers the reducer under the same key, so all three
 * depend on adminModeStateName staying the same.
 */
package com.zalbetia.mxo.internal.designtime.adminmode

import com.zalbetia.mxo.internal.designtime.adminmode.AdminModeAction.AdminViewsCreated
import com.zalbetia.mxo.internal.designtime.adminmode.AdminModeAction.AdminViewsDestroyed
import com.zalbetia.mxo.internal.designtime.adminmode.AdminModeAction.UpdatingAdminViewFailure
import com.zalbetia.mxo.internal.designtime.adminmode.AdminModeAction.UpdatingAdminViews
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.getState

internal val adminModeStateName = AdminModeState::class.simpleName!!

internal fun ThunderheadState.setAdminModeState(value: AdminModeState) {
    set(adminModeStateName, value)
}

internal fun CombinedReducerBuilder.addAdminModeReducer() {
    addReducer(adminModeStateName, adminModeReducer())
}

internal fun ThunderheadState.getAdminModeState(): AdminModeState? {
    return getState(adminModeStateName)
}

internal fun adminModeReducer(): Reducer<AdminModeState> = Reducer { state, action ->
    when (action) {
        is AdminModeAction -> {
            // A missing state is replaced by defaults before the action is applied, so the first
            // admin action always produces a non-null state.
            val state = state ?: AdminModeState()

            when (action) {
                UpdatingAdminViews -> {
                    state.copy(isUpdatingAdminViews = true)
                }
                AdminViewsCreated -> {
                    state.copy(adminViewsCreated = true, isUpdatingAdminViews = false)
                }
                AdminViewsDestroyed -> {
                    state.copy(adminViewsCreated = false, isUpdatingAdminViews = false)
                }
                is UpdatingAdminViewFailure -> {
                    // A failure clears the updating flag but leaves adminViewsCreated as it was,
                    // so views created earlier still count as created.
                    state.copy(systemCode = action.systemCode, throwable = action.throwable,
                               isUpdatingAdminViews = false)
                }
            }
        }
        else -> {
            // Any non-admin action passes the state through unchanged, including a null state.
            state
        }
    }
}
