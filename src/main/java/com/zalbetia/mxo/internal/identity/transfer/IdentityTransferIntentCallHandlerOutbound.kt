/*
 * Sends an automatic outbound "/mxo-click" interaction for an incoming intent's data URI, unless
 * the SDK is disabled, outbound link tracking is off or design-time mode is on. handleIntentCall
 * reads the store state synchronously, builds the request, launches the exchange on a shared
 * background scope and returns at once. destroy cancels that scope.
 */
package com.zalbetia.mxo.internal.identity.transfer

import android.content.Intent
import com.zalbetia.mxo.internal.Destroyable
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.configuration.selectAutomaticOutboundLinkTrackingIsDisabled
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.releaseCurrentlySelectedId
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.deviceinformation.deviceInformationForInteractionRequest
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
 * Accepts intent calls and sends them as outbound interactions
 */
internal class IdentityTransferIntentCallHandlerOutbound(
    private val store: Store<ThunderheadState>,
    private val interactionExchange: InteractionExchange,
    coroutineDispatchers: CoroutineDispatchers,
    private val logger: Logger
) : IdentityTransferIntentCallHandler, Destroyable {
    private val scope = CoroutineScope(coroutineDispatchers.io + SupervisorJob())

    /**
     * Returns the same intent whenever the SDK is enabled, even if nothing is sent or the request
     * fails; returns null only when the outer checks throw.
     */
    override fun handleIntentCall(incomingIntent: Intent?): Intent? = try {
        // A disabled SDK makes require throw; the catch blocks below log it, and the method
        // returns null instead of the intent.
        require(!MXODisabled.getIsDisabled()) {
            "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
        }

        incomingIntent?.run {
            // Failures while reading state or building the request are logged here and never stop
            // the intent from being returned.
            runCatching {
                // An intent without a data URI sends nothing.
                data?.let { dataUri ->
                    val state = store.state
                    // Both checks must pass; if either one fails, the send is skipped silently.
                    if (!selectAutomaticOutboundLinkTrackingIsDisabled(state) && !sdkModeIsInDesignTime(state)) {
                        // Converts the Android Uri to java.net.URI through its string form; a
                        // malformed string throws here and lands in onFailure below.
                        val properties = URI(dataUri.toString()).generateOutboundInteractionRequestProperties()
                        // A missing site key falls back to SiteKey.EMPTY rather than skipping the
                        // send.
                        val siteKey = selectConfigurationSiteKey(state) ?: SiteKey.EMPTY

                        // Every request uses the fixed /mxo-click path, with the link carried in
                        // properties and isAutomatic set.
                        val customerInteractionData = CustomerInteractionData.RealtimeCustomerInteractionData(
                            interaction = Interaction(uri = URI("/mxo-click")),
                            sitekey = siteKey,
                            deviceInformation = deviceInformationForInteractionRequest(state),
                            null,
                            properties = properties,
                            releaseId = releaseCurrentlySelectedId(state),
                            null,
                            null,
                            isAutomatic = true,
                        )

                        // The intent is returned before the exchange finishes; exchange failures
                        // are logged here and never reach the caller.
                        scope.launch {
                            runCatching {
                                interactionExchange.exchange(customerInteractionData)
                            }
                                .onFailure(logger::error)
                        }
                    }
                }
            }
                .onFailure { t ->
                    // UnsupportedOperationException and IllegalArgumentException are logged with a system code.
                    when (t) {
                        is UnsupportedOperationException, is IllegalArgumentException -> {
                            logger.log(SystemCodeInteraction.SEND_OUTBOUND_INVALID_URI_SCHEME, t)
                        }
                        else -> {
                            // Any other failure goes to the plain error log, for example a
                            // URISyntaxException from a malformed data string.
                            logger.error(t)
                        }
                    }
                }
        }

        incomingIntent
    } catch (e: MXOException) {
        // Uses the ServiceLocator's common logger when one is registered as a Logger, otherwise
        // the Logger fallback.
        val errorLogger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        errorLogger.log(e)
        null
    } catch (t: Throwable) {
        // Any other throwable is logged the same way, and the intent is dropped.
        val errorLogger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        errorLogger.error(t)
        null
    }

    override fun destroy() {
        try {
            // Cancels in-flight exchanges; any later launch on this scope does not run.
            scope.cancel()
        } catch (t: Throwable) {
            logger.error(t)
        }
    }
}
