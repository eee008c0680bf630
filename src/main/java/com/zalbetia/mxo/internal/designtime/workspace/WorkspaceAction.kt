/*
 * Actions for workspace state: a fetch start, its success or failure result, and a direct
 * replacement of the held workspace.
 */
package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.logging.SystemCode

/** Used for [WorkspaceState] updates. */
internal sealed class WorkspaceAction {

  /** Getting Workspace */
  object FetchWorkspace : WorkspaceAction()

  data class FetchWorkspaceSuccess(val workspace: Workspace) : WorkspaceAction()
  /**
   * On failure the reducer clears the stored workspace and keeps systemCode and the optional
   * throwable.
   */
  data class FetchWorkspaceFailure(
    val systemCode: SystemCode,
    val throwable: Throwable? = null
  ) : WorkspaceAction()

  /** Updating Workspace */
  data class UpdateWorkspace(val workspace: Workspace) : WorkspaceAction()
}
