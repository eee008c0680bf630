/*
 * Derives the app-install view of the global state through composed selectors, substituting 0 or
 * false wherever the app-install slice or one of its fields is missing. The touchpoint with the
 * Android scheme is turned into an app-install interaction. That interaction is combined with the
 * site key, device information, tid, release id and install time into request data. A final gate
 * folds opt-out, SDK mode, connectivity, the sent flag, data availability and interaction-map
 * membership into one yes-or-no answer on whether the app install can be sent.
 */
@file:JvmName("AppInstallSelectors")

package com.zalbetia.mxo.internal.runtime.appinstall

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.configurationTouchpointWithAndroidScheme
import com.zalbetia.mxo.internal.configuration.releaseCurrentlySelectedId
import com.zalbetia.mxo.internal.configuration.sdkModePreviewModes
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectSdkMode
import com.zalbetia.mxo.internal.identity.selectIdentityTid
import com.zalbetia.mxo.internal.network.selectNetworkHasInternet
import com.zalbetia.mxo.internal.optout.optOutIsTrue
import com.zalbetia.mxo.internal.runtime.deviceinformation.deviceInformationForInteractionRequest
import com.zalbetia.mxo.internal.runtime.deviceinformation.deviceInformationIsValid
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.Interaction
import com.zalbetia.mxo.internal.runtime.interactionmap.interactionMapInteractionInMap
import com.zalbetia.mxo.internal.runtime.interactionmap.selectInteractionMapHasLoadedOnce
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector
import java.net.URI
import java.util.Date

/** @suppress */
private val appInstallRoot: Selector<ThunderheadState, AppInstallState?> = Selector { state ->
    state?.getAppInstallState()
}

/** @suppress */
val selectAppInstallTime: Selector<ThunderheadState, Long> = createSafeSelector(
    appInstallRoot,
) { appInstallState ->
    appInstallState?.appInstallTime ?: 0L
}

/** @suppress */
val selectAppInstallIsSending: Selector<ThunderheadState, Boolean> = createSafeSelector(
    appInstallRoot,
) { appInstallState ->
    appInstallState?.isSending ?: false
}

/** @suppress */
val selectAppInstallSent: Selector<ThunderheadState, Boolean> = createSafeSelector(
    appInstallRoot,
) { appInstallState ->
    appInstallState?.appInstallSent ?: false
}

/** @suppress */
val selectAppInstallIsLoading: Selector<ThunderheadState, Boolean> = createSafeSelector(
    appInstallRoot,
) { appInstallState ->
    appInstallState?.loadSent ?: false
}

/** @suppress */
val appInstallDataAvailable: Selector<ThunderheadState, Boolean> = createSafeSelector(
    deviceInformationIsValid,
    selectAppInstallTime,
    configurationIsValid,
) { deviceInformationIsValid, appInstallTime, configurationIsValid ->
    deviceInformationIsValid && appInstallTime != 0L && configurationIsValid
}

/** @suppress */
val appInstallInteraction: Selector<ThunderheadState, Interaction?> = createUnsafeSelector(
    configurationTouchpointWithAndroidScheme,
    {
        // The URI constructor throws on a malformed string, so any failure while building the
        // interaction is turned into null instead of escaping the selector.
        try {
            return@createUnsafeSelector it?.let { uri ->
                Interaction(URI("$uri/mxo-app-install"))
            }
        } catch (e: Exception) {
            // Returning null here makes appInstallCustomerInteractionData null and makes
            // appInstallIsAllowed false.
            return@createUnsafeSelector null
        }
    },
)

/** @suppress */
internal val appInstallCustomerInteractionData: Selector<ThunderheadState, CustomerInteractionData?> =
    createUnsafeSelector(
        appInstallInteraction,
        selectConfigurationSiteKey,
        deviceInformationForInteractionRequest,
        selectIdentityTid,
        releaseCurrentlySelectedId,
        selectAppInstallTime,
    ) { interaction, siteKey, deviceInfo, tid, releaseCurrentlySelectedId, appInstallTime ->
        if (interaction != null && siteKey != null) {

            // An install time of 0 is the default when nothing is recorded, so it is treated as
            // "no time" instead of being turned into an epoch date.
            val sentTime = if (appInstallTime != 0L) {
                Date(appInstallTime)
            } else {
                null
            }

            // Only interaction and siteKey are checked for null; the other inputs are passed
            // through unchanged, and the three null arguments are fixed for this request.
            CustomerInteractionData.RealtimeCustomerInteractionData(
                interaction,
                siteKey,
                deviceInfo,
                tid,
                null,
                releaseCurrentlySelectedId,
                null,
                null,
                sentTime,
            )
        } else {
            // Without an interaction or a site key no request data is built.
            null
        }
    }

/** @suppress */
val appInstallIsAllowed: Selector<ThunderheadState, Boolean> = createSafeSelector(
    interactionMapInteractionInMap,
    appInstallInteraction,
    selectInteractionMapHasLoadedOnce,
) { hasInteraction, interaction, hasLoadedOnce ->

    interaction?.let { hasInteraction(it) } ?: false && hasLoadedOnce
}

/** @suppress */
val appInstallCanBeSent: Selector<ThunderheadState, Boolean> = createSafeSelector(
    optOutIsTrue,
    selectSdkMode,
    selectNetworkHasInternet,
    selectAppInstallSent,
    appInstallDataAvailable,
    appInstallIsAllowed,
) { optedOut, sdkMode, hasInternet, sentAppInstall, dataAvailable, interactionAllowed ->

    if (optedOut) {
        // Opt-out is checked first and overrides every other condition, including connectivity and
        // data availability.
        return@createSafeSelector false
    }

    // Only RUNTIME or a mode listed in sdkModePreviewModes may go on; any other mode returns false
    // even when everything else holds.
    if (sdkMode != SdkMode.RUNTIME && !sdkModePreviewModes.contains(sdkMode)) {
        return@createSafeSelector false
    }

    // Every remaining condition must hold, and while the sent flag stays true this returns false,
    // so an app install already sent is not sent again.
    hasInternet && dataAvailable && interactionAllowed && !sentAppInstall
}
