/*
 * Sends a click interaction for an outbound link given as a java.net.URL, an Android Uri or a
 * java.net.URI. The URL and Uri overloads reject a disabled SDK and a null or empty receiver, then
 * convert the link to a URI and hand it to the URI overload. That overload also rejects
 * non-http(s) schemes and design-time mode, builds request properties from the link, and launches
 * a background coroutine that sends a "/mxo-click" interaction. Each overload catches its own
 * failures, logs them, and rethrows only when throwErrors is true.
 */
@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import android.net.Uri
import com.zalbetia.mxo.interactions.MXOInteraction
import com.zalbetia.mxo.interactions.MXOInteractionRequest
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.identity.transfer.generateOutboundInteractionRequestProperties
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import kotlinx.coroutines.launch

@JvmOverloads
@Throws(URISyntaxException::class)
fun URL?.sendInteractionForOutboundLink(throwErrors: Boolean = false) {
    try {
        require(!MXODisabled.isDisabled) {
            "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
        }
        // A null URL and one whose string form is empty both fail with the URL-specific code.
        if (this == null || this.toString().isEmpty()) {
            throw MXOException(systemCode = SystemCodeInteraction.SEND_OUTBOUND_INVALID_URL)
        }
        // toURI throws URISyntaxException for a URL that is not a valid URI. That error is caught
        // by the Throwable branch below and reaches the caller only when throwErrors is true.
        this.toURI().sendInteractionForOutboundLink(throwErrors)
    } catch (e: MXOException) {
        // The logger falls back to Logger itself when no service locator exists or its entry is
        // not a Logger.
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.log(e)
        if (throwErrors) {
            throw e
        }
    } catch (e: Throwable) {
        // Every non-MXOException failure ends here, including the IllegalArgumentException from
        // require. It goes to error rather than log.
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(e)
        if (throwErrors) {
            throw e
        }
    }
}

@JvmOverloads
@Throws(URISyntaxException::class)
fun Uri?.sendInteractionForOutboundLink(throwErrors: Boolean = false) {
    try {
        require(!MXODisabled.isDisabled) {
            "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
        }
        // A Uri uses the URI code, not the URL one.
        if (this == null || this.toString().isEmpty()) {
            throw MXOException(systemCode = SystemCodeInteraction.SEND_OUTBOUND_INVALID_URI)
        }
        // The Uri is re-parsed from its string form, so a string that java.net.URI cannot parse
        // throws URISyntaxException here.
        URI(this.toString()).sendInteractionForOutboundLink(throwErrors)
    } catch (e: MXOException) {
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.log(e)
        if (throwErrors) {
            throw e
        }
    } catch (e: Throwable) {
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(e)
        if (throwErrors) {
            throw e
        }
    }
}

@JvmOverloads
fun URI?.sendInteractionForOutboundLink(throwErrors: Boolean = false) {
    try {
        require(!MXODisabled.isDisabled) {
            "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
        }
        // Only http and https links are accepted.
        if (this == null || this.toString().isEmpty() || !this.scheme.matches("http(s)?".toRegex(RegexOption.IGNORE_CASE))) {
            // Matching ignores case, so "HTTPS" or "Http" passes, while a scheme such as "ftp" or
            // "mailto" throws here.
            throw MXOException(systemCode = SystemCodeInteraction.SEND_OUTBOUND_INVALID_URI)
        }
        // Without a registered store, the design-time check runs against Store.EMPTY_STORE's
        // state.
        val store = ServiceLocator.instance?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        // In design-time mode nothing is sent, and the caller sees the error only if throwErrors
        // is true.
        if (sdkModeIsInDesignTime.invoke(store.state)) {
            throw MXOException(systemCode = SystemCodeInteraction.ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE)
        }
        // Properties are built on the calling thread before launch. A null result becomes an empty
        // map, so the click is still sent.
        val outboundInteractionProperties = this.generateOutboundInteractionRequestProperties() ?: mapOf()

        // The click interaction is sent in the background; failures are only logged.
        javaCoroutineScope.launch {
            try {
                // The disabled flag is read again when the coroutine runs, so a disable between
                // launch and execution stops the send.
                require(!MXODisabled.isDisabled) {
                    "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
                }

                // The interaction path is fixed for every link; the link itself only travels
                // inside the request properties.
                val interactionName = "/mxo-click"
                val interaction = MXOInteraction(URI(interactionName))
                val request = MXOInteractionRequest.Builder().apply {
                    this.interaction(interaction)
                    properties(outboundInteractionProperties)
                }.build()

                // Anything thrown from here on is only logged. It never reaches the caller,
                // whatever throwErrors says.
                mxoSendInteraction(false, request)
            } catch (e: MXOException) {
                val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                logger.log(e)
            } catch (e: Throwable) {
                val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                logger.error(e)
            }
        }
    } catch (e: MXOException) {
        // Only failures raised before the launch, such as an invalid link, design-time mode or
        // property generation, land here.
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.log(e)
        if (throwErrors) {
            throw e
        }
    } catch (e: Throwable) {
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(e)
        if (throwErrors) {
            throw e
        }
    }
}
