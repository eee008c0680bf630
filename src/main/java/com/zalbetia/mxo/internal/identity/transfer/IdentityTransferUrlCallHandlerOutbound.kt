/*
 * Intercepts outbound links: for each usable link it sends an automatic click interaction in the
 * background and returns the link rewritten for identity transfer, unless settings in the store
 * turn either step off. The String overload parses the text and passes it to the Uri overload,
 * then turns the result back into text. Both overloads return their input unchanged when anything
 * throws. Settings are read from the store on each access through getters, so a change applies to
 * the next link, and the sends run in a scope that destroy cancels.
 */
package com.zalbetia.mxo.internal.identity.transfer

import android.net.Uri

import com.zalbetia.mxo.internal.Destroyable
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.releaseCurrentlySelectedId
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.configuration.selectAutomaticOutboundLinkTrackingIsDisabled
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.identity.transfer.state.selectIsIdentityTransferDisabled
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformation
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformationSelectors
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.Interaction
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchange
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

import java.net.URI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Handles outbound URL calls: sends an outbound interaction for the link and applies identity transfer to it.
 */
internal class IdentityTransferUrlCallHandlerOutbound(
    private val store: Store<ThunderheadState>,
    private val interactionExchange: InteractionExchange,
    coroutineDispatchers: CoroutineDispatchers,
    private val logger: Logger,
) : IdentityTransferUrlCallHandler,
    Destroyable {
    /**
     * SupervisorJob keeps one failed send from cancelling other sends or the scope. After destroy
     * cancels it, later launch calls start nothing.
     */
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatchers.io + SupervisorJob())

    private val isDesigntime: Boolean
        get() = sdkModeIsInDesignTime(store.state)

    private val isOutboundLinkTrackingDisabled: Boolean
        get() = selectAutomaticOutboundLinkTrackingIsDisabled(store.state)

    /**
     * Falls back to SiteKey.EMPTY when no site key is configured, so the interaction can still be
     * built.
     */
    private val sk: SiteKey
        get() = selectConfigurationSiteKey(store.state) ?: SiteKey.EMPTY

    private val deviceInfo: DeviceInformation
        get() = DeviceInformationSelectors.deviceInformationForInteractionRequest(store.state)

    private val release: Value?
        get() = releaseCurrentlySelectedId(store.state)

    private val identityTransferDisabled: Boolean
        get() = selectIsIdentityTransferDisabled(store.state)

    override fun handleUrlCall(stringUrl: String?): String? {
        return try {
            // Null, empty and "about:blank" pass through untouched, with no parsing and no
            // interaction sent.
            if (!stringUrl.isNullOrEmpty() && stringUrl != "about:blank") {
                // A null result from the Uri overload stays null through the safe call.
                handleUrlCall(Uri.parse(stringUrl))?.toString()
            } else {
                stringUrl
            }
        } catch (e: Throwable) {
            // Parse and scheme failures are logged under the invalid scheme code, and any other
            // error is logged as is. Either way the original string is returned.
            when (e) {
                is UnsupportedOperationException, is IllegalArgumentException, is NullPointerException -> {
                    logger.log(SystemCodeInteraction.SEND_OUTBOUND_INVALID_URI_SCHEME)
                }
                else -> {
                    logger.error(e)
                }
            }
            stringUrl
        }
    }

    override fun handleUrlCall(uri: Uri?): Uri? {
        try {
            // When disabled, require throws an IllegalArgumentException, which the outer catch
            // logs. Control then reaches the final return, so the link comes back unchanged and no
            // interaction is sent.
            require(!MXODisabled.isDisabled) {
                "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
            }
            return try {
                when {
                    uri == null -> {
                        uri
                    }
                    // In design time links go out unchanged, with no tracking and no identity
                    // transfer.
                    isDesigntime -> {
                        uri
                    }
                    else -> {
                        if (!isOutboundLinkTrackingDisabled) {
                            // A malformed link makes the java.net.URI constructor throw
                            // URISyntaxException. That is neither of the scheme exceptions, so it
                            // takes the generic error branch below and the uri is returned.
                            val properties = URI(uri.toString()).generateOutboundInteractionRequestProperties()

                            // Every outbound click is reported under the fixed interaction path
                            // "/mxo-click", flagged as automatic, with properties taken from the
                            // link itself.
                            val data =
                                CustomerInteractionData.RealtimeCustomerInteractionData(
                                    Interaction(URI("/mxo-click")),
                                    sk,
                                    deviceInfo,
                                    null,
                                    properties,
                                    release,
                                    null,
                                    null,
                                    isAutomatic = true,
                                )

                            // Fire and forget: the rewritten link is returned at once, without
                            // waiting for this send to finish.
                            scope.launch {
                                try {
                                    // Only DelayData and SuccessData count as handled, and both
                                    // are just debug logged. Any other response is treated as a
                                    // failure.
                                    when (val response = interactionExchange.exchange(data)) {
                                        BrandInteractionData.DelayData -> {
                                            logger.debug { "Outbound interaction delayed for: $uri" }
                                        }
                                        is BrandInteractionData.SuccessData -> {
                                            logger.debug { "Outbound interaction sent for: $uri" }
                                        }
                                        else -> {
                                            logger.error { "Outbound interaction failed for: $uri" }
                                            // Failure responses that carry a system code are logged with it as well.
                                            if (response is SystemCode) logger.log(response)
                                        }
                                    }
                                } catch (e: Throwable) {
                                    logger.error(e)
                                }
                            }
                        }

                        // Identity transfer is decided apart from tracking, so a link is still
                        // rewritten when tracking is off and transfer is on.
                        if (!identityTransferDisabled) {
                            uri.toIdentityTransferUri()
                        } else {
                            uri
                        }
                    }
                }
            } catch (e: Throwable) {
                when (e) {
                    is UnsupportedOperationException, is IllegalArgumentException -> {
                        logger.log(SystemCodeInteraction.SEND_OUTBOUND_INVALID_URI_SCHEME)
                    }
                    else -> {
                        logger.error(e)
                    }
                }
                // The elvis operator falls back to the original uri if the inner block yields
                // null. For a null uri the result is still null.
                uri
            } ?: uri
        } catch (e: MXOException) {
            // Logged through the shared logger when one is registered.
            val locatedLogger = ServiceLocator.instance
                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                ?: Logger.Companion
            // The logger comes from the ServiceLocator, falling back to the Logger companion,
            // rather than the injected one.
            locatedLogger.log(e)
        } catch (e: Throwable) {
            val locatedLogger = ServiceLocator.instance
                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                ?: Logger.Companion
            locatedLogger.error(e)
        }

        // Reached only after one of the outer catches, and returns the link as it was passed in.
        return uri
    }

    override fun destroy() {
        try {
            // Cancels any sends still in flight.
            scope.cancel()
        } catch (e: Throwable) {
            logger.error(e)
        }
    }

}
