/*
 * Wraps a WebView's existing chrome client and view client in Thunderhead clients, and later
 * detaches the view client from state. inject runs doInject on the main thread, posting it to the
 * main looper when called from another thread; doInject replaces the chrome client first, then the
 * view client. Each step catches and logs its own failures through the logger found in
 * ServiceLocator, or the default Logger when none is registered, so no failure reaches the caller.
 * A client that is already a Thunderhead type is left as it is, so injecting twice does not nest
 * wrappers.
 */
package com.zalbetia.mxo.internal.runtime.interaction.webview

import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.phoneconfiguration.ThreadUtils
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.disconnectFromState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeWebView

internal object DecoratingWebViewInjector : WebViewInjector {

    override fun inject(webView: WebView) {
        if (ThreadUtils.isMainThread()) {
            doInject(webView)
        } else {
            // Off the main thread the work is only queued, so inject returns before the clients
            // are replaced.
            val handler = Handler(Looper.getMainLooper())
            handler.post { doInject(webView) }
        }
    }

    override fun removeInjection(webView: WebView) {
        try {
            // This disconnects whichever client the WebView holds at the moment of removal; if it
            // cannot be located, the error is logged and nothing else happens.
            WebViewUtils.locateWebViewClient(webView).disconnectFromState()
        } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
            val logger = (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger
            logger.log(SystemCodeWebView.ERROR_REMOVING_INJECTION_FROM_WEBVIEW, e)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun doInject(webView: WebView) {
        try {
            injectChromeClient(webView)
            injectViewClient(webView)
        } catch (e: Exception) {
            val logger = (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger
            logger.log(SystemCodeWebView.ERROR_INJECTING_INTO_WEBVIEW, e)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun injectViewClient(webView: WebView) {
        try {
            val viewClient = WebViewUtils.locateWebViewClient(webView)

            // Skipping an existing wrapper also keeps a repeated inject from adding a second
            // hierarchy listener for the same WebView.
            if (viewClient !is ThunderheadWebViewClient) {
                val newViewClient = ThunderheadWebViewClient(webView, viewClient)

                WebViewUtils.injectWebViewClient(webView, newViewClient)
                // The callback reports children of the WebView's parent, so it compares against
                // this WebView and ignores siblings.
                WebViewUtils.setupParentOnHierarchyChangeListener(webView) { _: View?, child: View? ->
                    if (child == webView) {
                        newViewClient.disconnectFromState()
                    }
                }
            }
        } catch (e: Exception) {
            val logger = (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger
            logger.log(SystemCodeWebView.ERROR_INJECTING_VIEW_CLIENT, e)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun injectChromeClient(webView: WebView) {
        try {
            val chromeClient = WebViewUtils.locateWebChromeClient(webView)

            if (chromeClient !is ThunderheadWebChromeClient) {
                WebViewUtils.injectWebChromeClient(webView, ThunderheadWebChromeClient(chromeClient))
            }
        } catch (e: NoSuchMethodError) {
            val logger = (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger
            logger.log(SystemCodeWebView.ERROR_INJECTING_CHROME_CLIENT, e)
        } catch (e: Exception) {
            val logger = (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger
            logger.log(SystemCodeWebView.ERROR_INJECTING_CHROME_CLIENT, e)
        }
    }
}
