/*
 * Keeps a WorkspaceState slot in ThunderheadState, keyed by the WorkspaceState class's simple
 * name, and reduces actions into it. Each WorkspaceAction branch uses state?.copy. With a null
 * state that branch yields null, so the elvis fallback runs and returns a default WorkspaceState
 * without applying the action. A ConfigurationUpdate clears the workspace, and any other action
 * leaves the state as it is, or creates one if there is none.
 */
package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.configuration.ConfigurationAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/** The [ThunderheadState] field name for the [WorkspaceState]. */
internal val workspaceStateName: String =
  WorkspaceState::class.simpleName!!

/** Allows setting [WorkspaceState] in a [ThunderheadState]. */
internal fun ThunderheadState.setWorkspaceState(value: WorkspaceState?) {
  // Writes under the same key that addWorkspaceReducer registers and getWorkspaceState reads, so
  // all three must share workspaceStateName.
  this[workspaceStateName] = value
}

/** Allows using [addWorkspaceReducer] within a [CombinedReducerBuilder]. */
internal fun CombinedReducerBuilder.addWorkspaceReducer() {
  // The reducer's output lands in the slot that getWorkspaceState reads back with a safe cast.
  addReducer(
    workspaceStateName,
    workspaceReducer()
  )
}

/** Allows getting [WorkspaceState] from a [ThunderheadState]. */
internal fun ThunderheadState.getWorkspaceState(): WorkspaceState? =
  items[workspaceStateName] as? WorkspaceState

/** This reducer acts on the [WorkspaceState]. */
internal fun workspaceReducer() =
  Reducer<WorkspaceState?> { state: WorkspaceState?, action: Any ->
    (action as? WorkspaceAction)?.let { workspaceAction ->
      when (workspaceAction) {
        // Getting Workspace
        WorkspaceAction.FetchWorkspace ->
          state?.copy(isFetchingWorkspace = true, fetchWorkspaceError = null, fetchWorkspaceSystemCode = null)
        is WorkspaceAction.FetchWorkspaceSuccess ->
          state?.copy(workspace = workspaceAction.workspace, isFetchingWorkspace = false, fetchWorkspaceError = null)
        is WorkspaceAction.FetchWorkspaceFailure ->
          state?.copy(
            workspace = null,
            isFetchingWorkspace = false,
            fetchWorkspaceError = workspaceAction.throwable,
            fetchWorkspaceSystemCode = workspaceAction.systemCode
          )

        // Updating Workspace
        is WorkspaceAction.UpdateWorkspace ->
          state?.copy(workspace = workspaceAction.workspace)
      }
    } ?: when (action) {
      is ConfigurationAction.ConfigurationUpdate -> state?.copy(workspace = null)
      else -> state ?: WorkspaceState() // Cold start.
    }
  }
