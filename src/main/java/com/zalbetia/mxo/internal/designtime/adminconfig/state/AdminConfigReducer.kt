/*
 * Registers a reducer for AdminConfigState and adds ThunderheadState accessors, both keyed by the
 * state class's simple name. The reducer reacts only to AdminConfigAction and returns other
 * actions' state unchanged. Only LoadLogToFile sets isLoadingLogToFile to true, and most other
 * branches clear it.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.state

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * This one key is shared by registration, the accessors and getAdminConfigStateName, so they
 * always address the same entry.
 */
private val adminConfigStateName = AdminConfigState::class.simpleName!!

fun CombinedReducerBuilder.addAdminConfigReducer() {
    this.addReducer(adminConfigStateName, adminConfigReducer())
}

internal var ThunderheadState.adminConfigState: AdminConfigState?
    get() {
        // A missing entry, or one of another type, reads as null instead of throwing.
        return items[adminConfigStateName] as? AdminConfigState
    }
    set(value) {
        this[adminConfigStateName] = value
    }

internal fun adminConfigReducer(): Reducer<AdminConfigState> = Reducer { state, action ->
    when (action) {
        is AdminConfigAction -> {
            // The first admin config action builds the state from defaults, so EnableLogToFile on
            // a null state gives a default state with the new flag.
            val newState = state ?: AdminConfigState()
            when (action) {
                is AdminConfigAction.EnableLogToFile -> {
                    newState.copy(isLoggingToFile = action.logEnabled, isLoadingLogToFile = false)
                }
                AdminConfigAction.PersistLogToFile,
                AdminConfigAction.PersistLogToFileSuccess, -> {
                    newState.copy(isLoadingLogToFile = false)
                }
                is AdminConfigAction.PersistLogToFileFailure -> {
                    newState.copy(isLoadingLogToFile = false)
                }
                AdminConfigAction.LoadLogToFile -> {
                    newState.copy(isLoadingLogToFile = true)
                }
                is AdminConfigAction.LoadLogToFileSuccess -> {
                    newState.copy(
                        isLoggingToFile = action.logEnabled,
                        isLoadingLogToFile = false,
                        logFileDirectory = action.directory ?: ""
                    )
                }
                is AdminConfigAction.LoadLogToFileFailure -> {
                    newState.copy(isLoadingLogToFile = false)
                }
                is AdminConfigAction.UpdateLogFileDirectory -> {
                    newState.copy(logFileDirectory = action.path)
                }
                AdminConfigAction.SetDirectoryPathSuccess, is AdminConfigAction.SetDirectoryPathFailure -> {
                    // Directory path results return the incoming state, which stays null if no
                    // state existed yet, unlike every other branch.
                    state
                }
            }
        }
        else -> state
    }
}

internal fun getAdminConfigStateName() = adminConfigStateName
