/*
 * Exposes static accessors that look up internal services by key in the shared ServiceLocator
 * instance. Each accessor reads ServiceLocator.instance at call time, so it sees whatever locator
 * is current when it is called. When no instance exists, every accessor except the logger returns
 * null. The logger accessor falls back to Logger itself, so it never returns null.
 */
package com.zalbetia.mxo.internal

import com.zalbetia.mxo.internal.configuration.ConfigurationInteractionAutomaticWebViewTracking
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferActivityResultContractHandler
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIntentCallHandler
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferUrlCallHandler
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.webview.InteractionWebViewHandler
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyIdentity
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import com.zalbetia.mxo.internal.telemetry.TelemetryApi
import kotlin.jvm.JvmStatic

/**
 * Facilitates providing and accessing internal APIs that must be published in order to support
 * testability, or alternatively due to language constraints itself must be publically accessible.
 */
@Suppress("MemberVisibilityCanBePrivate")
public object InternalApiProvider {
    @JvmStatic
    public fun getIdentityTransferIntentCallHandler(): IdentityTransferIntentCallHandler? =
        ServiceLocator.instance
            ?.locate<IdentityTransferIntentCallHandler>(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INTENT_CALL_HANDLER)

    @JvmStatic
    public fun getIdentityTransferUrlCallHandler(): IdentityTransferUrlCallHandler? =
        ServiceLocator.instance
            ?.locate<IdentityTransferUrlCallHandler>(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_URL_CALL_HANDLER)

    /**
     * Uses Logger itself when there is no locator instance or when locate yields null, so callers
     * always get something to log through.
     */
    @JvmStatic
    public fun getLogger(): Logger =
        ServiceLocator.instance?.locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) ?: Logger

    @JvmStatic
    public fun getIdentityTransferActivityResultContractHandler(): IdentityTransferActivityResultContractHandler? =
        ServiceLocator.instance
            ?.locate<IdentityTransferActivityResultContractHandler>(
                ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_ACTIVITY_RESULT_CONTRACT_HANDLER,
            )

    @JvmStatic
    public fun getInteractionWebChromeClientHandler(): InteractionWebViewHandler? =
        ServiceLocator.instance
            ?.locate<InteractionWebViewHandler>(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_WEB_CHROME_CLIENT_HANDLER)

    /**
     * Looked up under the RUNTIME_INTERACTION_WEB_VIEW_DISABLED key, which is shared with no other
     * accessor here.
     */
    @JvmStatic
    public fun getConfigurationInteractionAutomaticWebViewTracking(): ConfigurationInteractionAutomaticWebViewTracking? =
        ServiceLocator.instance
            ?.locate<ConfigurationInteractionAutomaticWebViewTracking>(
                ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_WEB_VIEW_DISABLED,
            )

    @JvmStatic
    public fun getTelemetryApi(): TelemetryApi? =
        ServiceLocator.instance?.locate<TelemetryApi>(ServiceLocatorKeyRuntime.RUNTIME_TELEMETRY)
}
