/*
 * Keeps the release slice of the shared state, stored under the class's simple name and reached
 * through an extension property. The reducer updates it for release actions, drops it for
 * design-time or runtime modes, creates it for preview modes, empties loaded releases on
 * configuration updates, and leaves it for anything else.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.configuration.ConfigurationAction.ConfigurationUpdate
import com.zalbetia.mxo.internal.configuration.ReleaseAction.ReleasesLoad
import com.zalbetia.mxo.internal.configuration.ReleaseAction.ReleasesLoadFailure
import com.zalbetia.mxo.internal.configuration.ReleaseAction.ReleasesLoadStart
import com.zalbetia.mxo.internal.configuration.ReleaseAction.ReleasesLoadSuccess
import com.zalbetia.mxo.internal.configuration.SdkMode.RUNTIME
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The non-null assertion holds because ReleaseState is a named class, so its simple name exists.
 */
internal val releaseStateName = ReleaseState::class.simpleName!!

/**
 * The safe cast yields null when the key is absent or holds another type.
 */
internal var ThunderheadState.releaseState: ReleaseState?
    get() = items[releaseStateName] as? ReleaseState
    set(value) { this[releaseStateName] = value }

internal fun CombinedReducerBuilder.addReleaseReducer() {
    this.add(releaseStateName, releaseReducer())
}

/**
 * Handles updating the release state in response to dispatched [ReleaseAction]s,
 * [SdkModeAction.SdkModeChange] and [ConfigurationUpdate].
 */
@NoCoverage
internal fun releaseReducer() =
    Reducer<ReleaseState> { state, action ->
        if (action is ReleaseAction) {
            // A missing state starts from defaults, so a load event arriving before any state
            // still produces a full state.
            val newState = (state ?: ReleaseState()).let {
                when (action) {
                    is ReleasesLoadStart ->
                        it.copy(isLoadingReleases = true, loadingReleasesErrorCode = null, loadingReleasesError = null)
                    is ReleasesLoadFailure ->
                        it.copy(
                            isLoadingReleases = false,
                            loadingReleasesErrorCode = action.systemCode,
                            loadingReleasesError = action.throwable,
                            loadedReleases = emptyList()
                        )
                    is ReleasesLoadSuccess ->
                        it.copy(
                            isLoadingReleases = false,
                            loadedReleases = action.releases,
                            loadingReleasesErrorCode = null,
                            loadingReleasesError = null
                        )
                    // Returns the incoming state unchanged, including null, rather than a default.
                    ReleasesLoad -> return@Reducer state // Do nothing
                }
            }
            return@Reducer newState
        } else if (action is SdkModeAction.SdkModeChange) {
            val sdkModeInAction = action.sdkMode
            // An existing state is dropped here; a null state falls through and stays null.
            if (sdkModeInAction in sdkModeDesignTimeModes || sdkModeInAction == RUNTIME) {
                if (state != null) {
                    // Remove all state in design time and runtime modes
                    return@Reducer null
                }
            }
            // An empty state is created only when none exists, so a repeated preview change keeps
            // loaded releases.
            if (sdkModeInAction in sdkModePreviewModes) {
                if (state == null) {
                    return@Reducer ReleaseState()
                }
            }
        } else if (action is ConfigurationUpdate) {
            // Only the release list is cleared; loading and error fields stay. Without a state the
            // result remains null.
            if (state != null) {
                // Reset any releases present
                return@Reducer state.copy(loadedReleases = emptyList())
            }

            return@Reducer null
        }

        // Unrelated actions, and mode changes matching none of the cases above, keep the state as
        // is.
        return@Reducer state
    }
