package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.logging.SystemCode

/** State data class to track workspace information */
internal data class WorkspaceState(
    /** Workspace model object */
    val workspace: Workspace? = null,
    /** Fetching workspace state flag */
    val isFetchingWorkspace: Boolean = false,
    /** Error from fetch */
    val fetchWorkspaceError: Throwable? = null,
    /** Fetch workspace [SystemCode] */
    val fetchWorkspaceSystemCode: SystemCode? = null
)
