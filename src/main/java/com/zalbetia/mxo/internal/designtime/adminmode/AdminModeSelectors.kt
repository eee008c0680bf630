/*
 * Reads admin-mode view flags from the shared state and combines them with loading, authorization,
 * workspace and activity lifecycle selectors to decide when admin views may render or be updated.
 * root feeds the two flag selectors, which in turn feed adminModeViewsCanBeUpdated.
 */
@file:JvmName("AdminModeSelectors")

package com.zalbetia.mxo.internal.designtime.adminmode

import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.designtime.authorization.authorizationIsAuthenticated
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.interactions.selectDesignTimeIsInteractionConfigLoading
import com.zalbetia.mxo.internal.interactions.selectDesignTimeIsUpdatingOnScreenInteractions
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

private val root: Selector<ThunderheadState, AdminModeState?> = Selector { state ->
    state?.getAdminModeState()
}

/**
 * A missing admin-mode state reads as false.
 */
internal val selectAdminModeViewsCreated: Selector<ThunderheadState, Boolean> = createSafeSelector(root) { state ->
    state?.adminViewsCreated == true
}

internal val selectAdminModeIsUpdatingViews: Selector<ThunderheadState, Boolean> = createSafeSelector(root) { state ->
    state?.isUpdatingAdminViews == true
}

/**
 * Rendering needs the interaction config loaded, no on-screen update running, an authenticated
 * session and a workspace id; comparing with false means only an explicit false passes.
 */
internal val adminModeViewsCanRender: Selector<ThunderheadState, Boolean> =
    createSafeSelector(
        selectDesignTimeIsInteractionConfigLoading,
        selectDesignTimeIsUpdatingOnScreenInteractions,
        authorizationIsAuthenticated,
        selectWorkspaceId
    ) { isLoading, isUpdating, isAuthenticated, workspaceId ->
        isLoading == false && isUpdating == false && isAuthenticated && workspaceId != null
    }

/**
 * Allows an update only from a fresh start: not updating, not created and a resumed activity
 * present gives true; once AdminViewsCreated sets the created flag, this stays false until
 * AdminViewsDestroyed clears it.
 */
internal val adminModeViewsCanBeUpdated: Selector<ThunderheadState, Boolean> =
    createSafeSelector(
        selectAdminModeIsUpdatingViews,
        selectAdminModeViewsCreated,
        selectActivityLifecycleResumedActivity
    ) { isUpdating, isViewsCreated, instance ->
        isUpdating == false && isViewsCreated == false && instance != null
    }
