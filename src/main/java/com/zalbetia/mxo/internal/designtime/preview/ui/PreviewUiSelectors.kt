/*
 * Derives preview UI values from ThunderheadState by chaining selectors. The private root selector
 * reads the PreviewUiState slice, and selectIsOpen turns it into a non-null flag. previewPanelOpen
 * combines that flag with the selected release and internet status, so the panel counts as open
 * only when it is open and either a release is selected or the device is offline. previewLoading
 * then builds on previewPanelOpen, while previewMonitorUrl assembles a URL from configuration,
 * release, mode, workspace and identity, and previewMonitorUrlString converts it to text.
 */
@file:JvmName("PreviewUiSelectors")

package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.configurationThinstanceAuthority
import com.zalbetia.mxo.internal.configuration.releaseCurrentlySelected
import com.zalbetia.mxo.internal.configuration.releaseCurrentlySelectedIdRaw
import com.zalbetia.mxo.internal.configuration.releasesHasInTheWorks
import com.zalbetia.mxo.internal.configuration.releasesHasLaunchpad
import com.zalbetia.mxo.internal.configuration.releasesHasLive
import com.zalbetia.mxo.internal.configuration.selectReleasesAreLoading
import com.zalbetia.mxo.internal.configuration.ReleaseType
import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.sdkModeIsInPreview
import com.zalbetia.mxo.internal.configuration.selectSdkMode
import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationIsAuthenticating
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsSelectors
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceIsFetching
import com.zalbetia.mxo.internal.identity.IdentitySelectors
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationSelectors
import com.zalbetia.mxo.internal.network.selectNetworkHasInternet
import com.zalbetia.mxo.internal.network.http.HttpURL
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

// Get PreviewUiState
private val root: Selector<ThunderheadState, PreviewUiState?> = Selector { state ->
    state?.getPreviewUiState()
}

// Build Preview Panel Open Selector
private val selectIsOpen: Selector<ThunderheadState, Boolean> = root.createSafeSelector(
    transform = { state ->
        state?.isPanelOpen == true
    }
)

// Shows the panel if preview is open and a release is currently selected or if preview is open and there is no
// internet
val previewPanelOpen: Selector<ThunderheadState, Boolean> = createSafeSelector(
    selectIsOpen,
    releaseCurrentlySelected,
    selectNetworkHasInternet,
    compute = { isOpen, releaseCurrentlySelected, hasInternet ->
        isOpen && releaseCurrentlySelected != null || (isOpen && !hasInternet)
    }
)

// Build isLoading Selector
val previewLoading: Selector<ThunderheadState, Boolean> = createSafeSelector(
    sdkModeIsInPreview,
    InteractionConfigurationSelectors.selectDesignTimeIsInteractionConfigLoading,
    selectReleasesAreLoading,
    selectWorkspaceIsFetching,
    selectAuthorizationIsAuthenticating,
    TouchpointsSelectors.selectIsCreatingTouchpoint,
    previewPanelOpen,
    compute = { modeIsInPreview, loading, releasesLoading, fetchingWorkspace, isAuthenticating, isCreatingTouchpoint, isPreviewPanelOpen ->
        modeIsInPreview && isPreviewPanelOpen && (loading || releasesLoading || fetchingWorkspace || isAuthenticating || isCreatingTouchpoint)
    }
)

// If the SDK is not in runtime mode, the monitor URL for the selected release is returned. If the incoming info is
// faulty or if an exception is thrown, the selector returns `Null`
val previewMonitorUrl: Selector<ThunderheadState, HttpURL?> = createUnsafeSelector(
    configurationThinstanceAuthority,
    releaseCurrentlySelectedIdRaw,
    selectSdkMode,
    selectWorkspaceId,
    IdentitySelectors.selectIdentityTidRaw,
    compute = { thinstanceAuthority, releaseCurrentlySelectedIdRaw, sdkMode, workspaceId, tid ->
        var url: HttpURL? = null
        if (
            !thinstanceAuthority.isNullOrEmpty() &&
            releaseCurrentlySelectedIdRaw.isNotEmpty() && workspaceId != null &&
            !tid.isNullOrEmpty() && sdkMode != SdkMode.RUNTIME
        ) {
            // RUNTIME is already excluded by the guard above, so only PREVIEW_LAUNCHPAD maps to
            // LAUNCHPAD, and every other non-runtime mode falls back to IN_THE_WORKS. For example,
            // PREVIEW_WORKS gives IN_THE_WORKS, and any other preview mode gives IN_THE_WORKS as
            // well.
            val releaseCurrentlySelectedType = when (sdkMode) {
                SdkMode.PREVIEW_WORKS -> {
                    ReleaseType.IN_THE_WORKS
                }
                SdkMode.PREVIEW_LAUNCHPAD -> {
                    ReleaseType.LAUNCHPAD
                }
                else -> {
                    ReleaseType.IN_THE_WORKS
                }
            }
            // Any exception thrown while building is swallowed, so url stays null and callers see
            // the same result as for missing input.
            try {
                url = monitorUrlBuilder {
                    hostAuthority = thinstanceAuthority
                    // The explicit receiver is needed because the lambda parameter tid shadows the
                    // builder's property of the same name; ReleaseId needs no receiver because the
                    // builder property and the lambda parameter have different names.
                    this.tid = tid
                    releaseType = releaseCurrentlySelectedType
                    releaseId = releaseCurrentlySelectedIdRaw
                    // workspaceId is known to be non-null here because of the guard, and it is
                    // passed to the builder as its string form.
                    this.workspaceId = workspaceId.toString()
                }
            } catch (_: Exception) {
            }
        }
        url
    }
)

/**
 * Release availability flags are shown only while online, and offline they are replaced by the
 * class's default values.
 */
val previewPanelVisibleInformation: Selector<ThunderheadState, PreviewPanelVisibleInformation> =
    createSafeSelector(
        releasesHasInTheWorks,
        releasesHasLaunchpad,
        releasesHasLive,
        selectNetworkHasInternet,
        compute = { yes, lp, live, hasInternet ->
            if (hasInternet) {
                // Arguments are passed in order: in-the-works, launchpad, then live.
                PreviewPanelVisibleInformation(yes, lp, live)
            } else {
                // Offline, the defaults apply even if releases of every type exist.
                PreviewPanelVisibleInformation()
            }
        }
    )

/**
 * Uses a subset of previewLoading's inputs and ignores SDK mode, panel state and authentication.
 * For example, if the panel is closed and releases are loading, this selector returns true while
 * previewLoading returns false.
 */
val previewIsConfiguring: Selector<ThunderheadState, Boolean> = createSafeSelector(
    InteractionConfigurationSelectors.selectDesignTimeIsInteractionConfigLoading,
    selectReleasesAreLoading,
    selectWorkspaceIsFetching,
    TouchpointsSelectors.selectIsCreatingTouchpoint,
    compute = { b1, b2, b3, b4 -> b1 || b2 || b3 || b4 }
)

// Return Monitor Url As String, returns "" if null
val previewMonitorUrlString: Selector<ThunderheadState, String> = previewMonitorUrl.createSafeSelector(
    transform = { url ->
        url?.run {
            // A null URL becomes an empty string through the elvis operator, so consumers of this
            // selector never receive null.
            this.toString()
        } ?: ""
    }
)
