/*
 * Reads workspace fields out of the shared state; every public selector is built on one root
 * selector, and derived values fall back to false or an empty string when the slice or workspace
 * is absent.
 */
@file:JvmName("WorkspaceSelectors")

package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

// Selectors are used to select data from the state

private val workspaceStateRoot: Selector<ThunderheadState, WorkspaceState> = Selector {
    // A null state or missing slice yields a default WorkspaceState, so derived selectors see
    // empty fields rather than no slice.
    it?.getWorkspaceState() ?: WorkspaceState()
}

/**
 * Is workspace fetching
 */
internal val selectWorkspaceIsFetching = workspaceStateRoot.createSafeSelector { it?.isFetchingWorkspace ?: false }

/**
 * Select Workspace id from state
 */
internal val selectWorkspaceId: Selector<ThunderheadState, Value?> = workspaceStateRoot.createUnsafeSelector { state ->
    state?.workspace?.id
}

/**
 * Select WorkspaceId
 */
internal val configuredWorkspaceId = workspaceStateRoot.createSafeSelector { state ->
    state?.workspace?.id?.toString() ?: ""
}
