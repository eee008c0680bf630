/*
 * Hands the host app Thunderhead wrappers for the WebChromeClient and WebViewClient it supplies.
 * Both handle methods first check MXODisabled and then wrap, returning a client that is already a
 * Thunderhead type unchanged. Failures are handled at two levels: an error while building the
 * wrapper returns the caller's own client, while anything thrown outside that inner block returns
 * null.
 */
package com.zalbetia.mxo.internal.runtime.interaction.webview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon

internal class InteractionWebViewHandlerDecorator(
    private val logger: Logger
) : InteractionWebViewHandler {

    override fun handle(webChromeClient: WebChromeClient?): WebChromeClient? {
        return try {
            // require throws IllegalArgumentException, not MXOException, so a disabled SDK ends in
            // the Throwable branch and returns null.
            require(!MXODisabled.isDisabled) {
                "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
            }
            @Suppress("TooGenericExceptionCaught")
            try {
                (webChromeClient as? ThunderheadWebChromeClient) ?: ThunderheadWebChromeClient(webChromeClient, logger)
            } catch (e: Throwable) {
                // On a wrapping failure the caller keeps its original client, so the WebView still
                // works without tracking.
                logger.error(e)
                webChromeClient
            }
        } catch (e: MXOException) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(e)
            // Unlike the inner fallback, the outer handlers return null rather than the caller's
            // client.
            null
        } catch (t: Throwable) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(t)
            null
        }
    }

    override fun handle(webView: WebView?, client: WebViewClient?): WebViewClient? {
        return try {
            require(!MXODisabled.isDisabled) {
                "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
            }
            @Suppress("TooGenericExceptionCaught")
            try {
                var result = client

                // With a null webView nothing is wrapped: handle(null, c) returns c as given, even
                // when c is null.
                if (webView != null && client !is ThunderheadWebViewClient) {
                    val newViewClient = ThunderheadWebViewClient(webView, client)

                    // The listener fires for any child of the parent; only this WebView's change
                    // disconnects the new client.
                    WebViewUtils.setupParentOnHierarchyChangeListener(webView) { _: View?, child: View? ->
                        if (webView == child) newViewClient.disconnect()
                    }

                    result = newViewClient
                }

                result
            } catch (e: Throwable) {
                logger.error(e)
                client
            }
        } catch (e: MXOException) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(e)
            null
        } catch (t: Throwable) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(t)
            null
        }
    }
}
