/*
 * Turns each successful releases load into a switch to PREVIEW_WORKS when the current SDK mode is
 * a preview mode and no loaded release maps to it; otherwise that action emits nothing. The mode
 * is read from live state for each action. Any thrown error is logged and then ends the flow.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull

/**
 * The [Epic] listens for [ReleaseAction.ReleasesLoadSuccess] and switches the mode to
 * [SdkMode.PREVIEW_WORKS] if there is no release for the current mode. Only modes in
 * [sdkModePreviewModes] are checked. Errors are logged.
 */
@Suppress("TooGenericExceptionCaught")
@NoCoverage
internal fun configurationReleaseForCurrentModeExistsEpic(): Epic<ThunderheadState> =
    Epic { startingResources, actions, getThunderheadState ->
        actions
            .filterIsInstance<ReleaseAction.ReleasesLoadSuccess>()
            .mapNotNull {
                // State is read when each action arrives, so the mode reflects changes made after
                // the epic started.
                val thunderheadState = getThunderheadState()
                val currSdkMode = selectSdkMode(thunderheadState)
                val releaseForCurrentMode = it.releases.firstOrNull { release ->
                    release.getSdkMode() == currSdkMode
                }
                // Both conditions must hold. A preview mode with no matching release emits the
                // change, while a mode outside sdkModePreviewModes never triggers it, even with no
                // match.
                return@mapNotNull if (currSdkMode in sdkModePreviewModes &&
                    releaseForCurrentMode == null
                ) {
                    SdkModeAction.SdkModeChange(SdkMode.PREVIEW_WORKS)
                } else {
                    null
                }
            }
            .catch { throwable ->
                val logger = startingResources?.locate<Logger>(COMMON_LOGGER) ?: Logger
                logger.error(throwable)
            }
    }
