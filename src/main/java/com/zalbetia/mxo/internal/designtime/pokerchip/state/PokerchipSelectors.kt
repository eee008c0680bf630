/*
 * Derives the poker chip's loading, visibility and detached flags from the app state by composing
 * selectors. A private root selector reads the chip's own slice, and small selectors on it feed
 * composite ones that also read workspace, touchpoint, overlay, release, interaction, SDK mode and
 * activity lifecycle state. pokerchipLoading and isConfiguring both feed pokerchipVisible, so the
 * same conditions are checked along two paths.
 */
@file:JvmName("PokerchipSelectors")

package com.zalbetia.mxo.internal.designtime.pokerchip.state

import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleInfo
import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedInfo
import com.zalbetia.mxo.internal.activitylifecycle.ActivityState
import com.zalbetia.mxo.internal.configuration.selectReleasesAreLoading
import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.selectSdkMode
import com.zalbetia.mxo.internal.designtime.popover.state.popoverOpen
import com.zalbetia.mxo.internal.designtime.preview.ui.previewPanelOpen
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsSelectors
import com.zalbetia.mxo.internal.designtime.ui.navigation.selectNavigationActivityOpen
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceIsFetching
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationSelectors
import com.zalbetia.mxo.internal.runtime.optimizations.notifications.fullscreen.state.selectFullScreenNotificationIsOpen
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Yields null when either the state or its chip slice is null, and every selector below copes with
 * that null.
 */
private val root = Selector<ThunderheadState, PokerchipState?> { state -> state?.getPokerchipState() }

/**
 * Left nullable, so a missing slice yields null rather than false; pokerchipVisible tests for !=
 * true, so null counts as not denied.
 */
val selectPokerchipIsDrawOverPermissionDenied: Selector<ThunderheadState, Boolean?> =
    createUnsafeSelector(root) { it?.isDrawOverPermissionDenied }

/**
 * A missing chip slice reads as false here and in the next selector.
 */
val selectPokerchipIsInvalidMessageOpen: Selector<ThunderheadState, Boolean> =
    createSafeSelector(root) { it?.isInvalidMessageOpen ?: false }

val selectPokerchipIsRequestingRequiredPermissions: Selector<ThunderheadState, Boolean> =
    createSafeSelector(root) { it?.isRequestingRequiredPermissions ?: false }

/**
 * True while a workspace fetch or a touchpoint creation is under way.
 */
private val isConfiguring = createSafeSelector(
    selectWorkspaceIsFetching,
    TouchpointsSelectors.selectIsCreatingTouchpoint
) { isFetchingWorkspace, isCreatingTouchpoint ->
    isFetchingWorkspace || isCreatingTouchpoint
}

/**
 * True when any of five overlays is showing, the chip's own invalid-message screen among them; any
 * one of them hides the chip.
 */
private val areOtherScreensOpen = createSafeSelector(
    popoverOpen,
    selectNavigationActivityOpen,
    selectPokerchipIsInvalidMessageOpen,
    previewPanelOpen,
    selectFullScreenNotificationIsOpen
) { popoverOpen, navActivityOpen, invalidMessageOpen, previewOpen, fullScreenOpen ->
    popoverOpen || navActivityOpen || invalidMessageOpen || previewOpen || fullScreenOpen
}

/**
 * Busy flags only count in DESIGN_TIME_ON mode, so a release fetch in any other mode yields false.
 */
val pokerchipLoading: Selector<ThunderheadState, Boolean> = createSafeSelector(
    selectReleasesAreLoading,
    InteractionConfigurationSelectors.selectDesignTimeIsInteractionConfigLoading,
    InteractionConfigurationSelectors.selectDesignTimeIsUpdatingOnScreenInteractions,
    isConfiguring,
    selectSdkMode
) { isFetchingReleases, isFetchingInteractionConfig, isUpdatingInteractions, configuring, mode ->
    (isFetchingReleases || isFetchingInteractionConfig || isUpdatingInteractions || configuring) &&
        mode == SdkMode.DESIGN_TIME_ON
}

/**
 * isConfiguring is checked again because pokerchipLoading ignores it outside DESIGN_TIME_ON. The
 * last clause hides the chip only when the current activity has the resumed one's hash and is
 * STOPPED.
 */
val pokerchipVisible: Selector<ThunderheadState, Boolean> = createSafeSelector(
    pokerchipLoading,
    areOtherScreensOpen,
    selectPokerchipIsDrawOverPermissionDenied,
    isConfiguring,
    selectActivityLifecycleInfo,
    selectActivityLifecycleResumedInfo
) { isLoading, areOtherScreensOpen, isDrawOverPermissionDenied, configuring, current, resumed ->
    !isLoading &&
        !areOtherScreensOpen &&
        isDrawOverPermissionDenied != true &&
        !configuring &&
        current != null &&
        (current.hash != resumed?.hash || current.state != ActivityState.STOPPED)
}

/**
 * When both lifecycle infos are null the hashes match but the DESTROYED check fails, so the result
 * then depends only on the permission request.
 */
val pokerchipDetached: Selector<ThunderheadState, Boolean> =
    createSafeSelector(selectActivityLifecycleInfo, selectActivityLifecycleResumedInfo, selectPokerchipIsRequestingRequiredPermissions) { current, resumed, isRequestingPermissions ->
        (current?.hash == resumed?.hash && current?.state == ActivityState.DESTROYED) || isRequestingPermissions
    }
