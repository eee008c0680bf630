/*
 * Turns the query parameters of an incoming deep link into a realtime customer interaction and
 * sends it through the interaction exchange. As an activity lifecycle callback, it inspects the
 * launch intent of each newly created activity and passes that intent's data Uri to
 * handleDeepLink. handleDeepLink checks SDK state in the store, builds the request on the calling
 * thread, then runs the exchange on a background coroutine. Failures on both paths are logged
 * rather than thrown to the caller.
 */
package com.zalbetia.mxo.internal.identity.transfer

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle

import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.queryParameters
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.releaseCurrentlySelectedId
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.identity.transfer.state.selectIsIdentityTransferDisabled
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.runtime.toProperties
import com.zalbetia.mxo.internal.runtime.deviceinformation.deviceInformationForInteractionRequest
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.Interaction
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchange
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

import java.net.URI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class IdentityTransferDeepLinkHandlerImpl(
    private val interactionExchange: InteractionExchange,
    private val store: Store<ThunderheadState>,
    coroutineDispatchers: CoroutineDispatchers,
    private val logger: Logger,
) : IdentityTransferDeepLinkHandler,
    Application.ActivityLifecycleCallbacks {

    /**
     * SupervisorJob keeps one failed exchange from cancelling the scope, so later deep links can
     * still launch on the io dispatcher.
     */
    private val scope = CoroutineScope(coroutineDispatchers.io) + SupervisorJob()

    /**
     * Read from the store on each access, so the value follows the current state rather than the
     * state at construction.
     */
    private val isIdentityTransferDisabled: Boolean
        get() = selectIsIdentityTransferDisabled(store.state)

    private val isDesignTime: Boolean
        get() = sdkModeIsInDesignTime(store.state)

    override fun handleDeepLink(uri: Uri, isAutomatic: Boolean) {
        try {
            // A failed require throws before anything is logged or sent, and the outer catch
            // blocks absorb it, so callers never see the exception.
            require(!MXODisabled.isDisabled) { "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing." }

            logger.debug { "Potential Deep Link Found: $uri" }

            // In design time no exchange is launched at all, even for links that carry parameters.
            if (isDesignTime) {
                logger.debug { "SDK in Design Time. Ignoring deep link." }
                return
            }

            val queryParameters = uri.queryParameters.toProperties()

            if (queryParameters.isEmpty()) {
                logger.debug { "Deep link has no query parameters. Ignoring deep link." }
                return
            }

            val state = store.state
            val interaction = Interaction(URI("/"))
            // When no site key is configured the request still goes out, with SiteKey.EMPTY in
            // place of a real key.
            val siteKey = selectConfigurationSiteKey(store.state) ?: SiteKey.EMPTY
            val deviceInformation = deviceInformationForInteractionRequest(state)
            val selectedReleaseId = releaseCurrentlySelectedId(state)

            // Create a RealtimeCustomer data object with the deep link query parameters.
            val customerData = CustomerInteractionData.RealtimeCustomerPropertiesData(
                interaction,
                siteKey,
                deviceInformation,
                queryParameters,
                null,
                selectedReleaseId,
                null,
                null,
                isAutomatic,
            )

            // handleDeepLink returns as soon as the coroutine is launched. The outer catch blocks
            // below never see exchange errors; the inner catch handles them instead.
            scope.launch {
                try {
                    // DelayData is matched by equality as a single value and SuccessData by type.
                    // Any other result counts as a failure and is also logged as a system code
                    // when it implements SystemCode.
                    when (val result = interactionExchange.exchange(customerData)) {
                        BrandInteractionData.DelayData -> {
                            logger.debug { "Deep link interaction delayed for $uri" }
                        }

                        is BrandInteractionData.SuccessData -> {
                            logger.debug { "Deep link interaction successfully sent for $uri" }
                        }

                        else -> {
                            logger.error { "Deep link interaction failed for $uri" }
                            (result as? SystemCode)?.let { logger.log(it) }
                        }
                    }
                } catch (e: Throwable) {
                    logger.error(e)
                }
            }
        } catch (e: MXOException) {
            // Uses the common logger from the service locator when one is registered and is a
            // Logger, otherwise the Logger fallback.
            val errorLogger = ServiceLocator.instance
                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            errorLogger.log(e)
        } catch (e: Throwable) {
            val errorLogger = ServiceLocator.instance
                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            errorLogger.error(e)
        }
    }

    /**
     * The identity-transfer-disabled check lives only here, so direct calls to handleDeepLink are
     * not gated by it. A non-null savedInstanceState means the activity is being recreated, which
     * keeps the same link from being sent again.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            val deepLinkData = activity.intent.data

            // Handle the intent only if we were launched fresh.
            if (!isIdentityTransferDisabled && savedInstanceState == null && deepLinkData != null) {
                handleDeepLink(deepLinkData)
            }
        } catch (error: Throwable) {
            logger.error(error) { "Error handling deep link: ${activity.intent?.data?.toString()}" }
        }
    }

    /**
     * Only activity creation matters for deep links, so the remaining callbacks do nothing.
     */
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
}
