package com.zalbetia.mxo.internal.runtime.interaction.webview

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalbetia.mxo.internal.getFieldValue
import com.zalbetia.mxo.internal.setFieldValue
import com.zalbetia.mxo.internal.toInteractionString
import com.zalbetia.mxo.internal.toQueryParameters
import com.zalbetia.mxo.internal.runtime.toProperties
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.phoneconfiguration.ThreadUtils
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeWebView

import java.net.URL

/**
 * Used to locate the currently configured internal WebViewClient implementation set on a WebView instance.
 *
 * @param sdkInt The SDK version of the device that the implementation check will be performed against
 *                   (defaults to the current device's API level).
 *
 * @return The injected [WebViewClient] implementation, or `null` if no client is found.
 */
fun WebView?.locateWebViewClient(sdkInt: Int = Build.VERSION.SDK_INT): WebViewClient? {
    var existingClient: WebViewClient? = null

    // Client lookup is only done on the main thread. On any other thread the result is null and an
    // error is logged, so null does not always mean no client is set.
    if (ThreadUtils.isMainThread()) {
        // sdkInt is a parameter so either branch can be exercised regardless of the running
        // device.
        existingClient = if (sdkInt >= Build.VERSION_CODES.O) {
            // Modern WebView implementation allows use of getter method.
            this?.webViewClient
        } else {
            // Legacy WebView implementation has no getter. Access the field directly.
            theWebViewClient
        }
    } else {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error {
            "Must be on UI thread to perform this action."
        }
    }

    return existingClient
}

/**
 * Used to locate the currently configured internal WebChromeClient implementation set on a WebView instance.
 *
 * @param sdkInt The SDK version of the device that the implementation check will be performed against
 *                   (defaults to the current device's API level).
 *
 * @return The injected [WebChromeClient] implementation, or `null` if no client is found.
 */
fun WebView?.locateWebChromeClient(sdkInt: Int = Build.VERSION.SDK_INT): WebChromeClient? {
    var existingClient: WebChromeClient? = null

    // Same main-thread rule as locateWebViewClient: off the UI thread this returns null after
    // logging.
    if (ThreadUtils.isMainThread()) {
        existingClient = if (sdkInt >= Build.VERSION_CODES.O) {
            // Modern WebView implementation allows use of getter method.
            this?.webChromeClient
        } else {
            // Legacy WebView implementation has no getter. Access the field directly.
            theWebChromeClient
        }
    } else {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error {
            "Must be on UI thread to perform this action."
        }
    }

    return existingClient
}

/**
 * Used to inject an implementation of [WebViewClient] on a WebView instance.
 *
 * @param newClient A [WebViewClient] implementation.
 */
fun WebView?.injectWebViewClient(newClient: WebViewClient) {
    if (ThreadUtils.isMainThread()) {
        // Unlike the chrome client, the setter is used on every release. Only the getter is
        // missing before O, so no reflective write is needed here.
        this?.webViewClient = newClient
    } else {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error {
            "Must be on UI thread to perform this action."
        }
    }
}

/**
 * Used to inject an implementation of [WebChromeClient] on a WebView instance.
 *
 * @param newClient A [WebChromeClient] implementation.
 * @param sdkInt The SDK version of the device that the implementation inject will be performed against
 *                   (defaults to the current device's API level).
 */
fun WebView?.injectWebChromeClient(
    newClient: WebChromeClient,
    sdkInt: Int = Build.VERSION.SDK_INT
) {
    if (ThreadUtils.isMainThread()) {
        // Below O, setWebChromeClient exists but the matching getter does not. Writing the adapter
        // field directly keeps this in step with what locateWebChromeClient reads on those
        // releases.
        if (sdkInt >= Build.VERSION_CODES.O) {
            // Modern WebView implementation allows use of getter/setter methods.
            this?.webChromeClient = newClient
        } else {
            // Legacy WebView implementation has no getter/setter. Access the field directly.
            setTheWebChromeClient(newClient)
        }
    } else {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error {
            "Must be on UI thread to perform this action."
        }
    }
}

/**
 * Used to locate the currently configured internal ParentOnChildRemoved implementation set on the parent
 * container of the WebView instance.
 *
 * @return The injected implementation of [ViewGroup.OnHierarchyChangeListener]; `null` if no implementation exists.
 */
fun <T : WebView> T?.getParentOnHierarchyChangeListener(): ViewGroup.OnHierarchyChangeListener? {
    var existingOnHierarchyChangeListener: ViewGroup.OnHierarchyChangeListener? = null

    // Reading the parent's fields off the UI thread is refused. The result is then null, the same
    // as for a detached WebView.
    if (ThreadUtils.isMainThread()) {
        val parentView: ViewParent? = this?.parent

        if (parentView != null) {
            // ViewGroup exposes a setter for this listener but no getter, so the private field is
            // read by reflection. The declaring class name is passed because the parent is usually
            // a subclass and the field lives on ViewGroup itself.
            existingOnHierarchyChangeListener = parentView.getFieldValue<Any?>(
                "mOnHierarchyChangeListener",
                "android.view.ViewGroup"
            ) as ViewGroup.OnHierarchyChangeListener?
        }
    } else {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error {
            "Must be on UI thread to perform this action."
        }
    }

    return existingOnHierarchyChangeListener
}

/**
 * Injects a child removed listener `impl` instance to a parent ViewGroup instance.
 *
 * @param newListener A [ViewGroup.OnHierarchyChangeListener] implementation.
 */
fun <T : WebView> T?.injectParentOnHierarchyChangeListener(newListener: ViewGroup.OnHierarchyChangeListener) {
    // Off the UI thread nothing is injected and only an error is logged. No exception reaches the
    // caller.
    if (ThreadUtils.isMainThread()) {
        val parentView: ViewParent? = this?.parent

        if (parentView != null) {
            // Written to the field, not through setOnHierarchyChangeListener, to mirror the
            // reflective read above. Both sides then touch the same storage.
            parentView.setFieldValue(
                "mOnHierarchyChangeListener",
                newListener,
                "android.view.ViewGroup"
            )
        }
    } else {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error {
            "Must be on UI thread to perform this action."
        }
    }
}

/**
 * Translates the URL set on a WebView instance into [Properties] (a `Map<String, String>`) representation.
 *
 * @return A `Properties` mapping of URL parameters to their respective values.
 */
internal fun <T : WebView> T?.toInteractionProperties(): Properties? {
    var interactionProperties: Properties? = null

    try {
        // A null receiver or a null url leaves the result null without logging. Only a malformed
        // URL, which makes URL() throw, is logged.
        this?.url?.also {
            val url: URL = URL(it)
            val urlParameters = url.toQueryParameters()
            interactionProperties = urlParameters.toProperties()
        }
    } catch (e: Exception) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(e)
    }

    return interactionProperties
}

/**
 * Translates the URL set on a WebView instance into "interaction string" format.
 *
 * @return The interaction string of the URL, or `null` if there is no URL or it cannot be parsed.
 */
internal fun <T : WebView> T?.toInteractionString(): String? {
    var interactionString: String? = null

    try {
        // Any parse failure is logged and swallowed, so callers see null for both "no URL" and
        // "bad URL".
        this?.url?.also {
            interactionString = URL(it).toInteractionString()
        }
    } catch (e: Exception) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(e)
    }

    return interactionString
}

/**
 * Reflection path to the client adapter that holds both clients on releases below O, where WebView
 * has no client getters. If either field is absent the chain is expected to yield null rather than
 * throw, so callers get null instead of a crash.
 */
private val <T : WebView> T?.theClientAdapter: Any?
    // android.webkit.WebView.getWebViewClient()
    // android.webkit.WebView.getWebChromeClient()
    //
    // `mProvider: WebViewProvider` -> `mContentsClientAdapter: WebViewContentsClientAdapter` -> `mWebChromeClient/mWebViewClient`
    get() = getFieldValue<Any?>("mProvider").getFieldValue<Any?>("mContentsClientAdapter")

private val <T : WebView> T?.theWebViewClient: WebViewClient?
    get() = theClientAdapter.getFieldValue<WebViewClient?>("mWebViewClient")

private fun <T : WebView> T?.setTheWebViewClient(newWebViewClient: WebViewClient?) {
    theClientAdapter.setFieldValue("mWebViewClient", newWebViewClient)
}

private val <T : WebView> T?.theWebChromeClient: WebChromeClient?
    get() = theClientAdapter.getFieldValue<WebChromeClient?>("mWebChromeClient")

private fun <T : WebView> T?.setTheWebChromeClient(newWebChromeClient: WebChromeClient?) {
    theClientAdapter.setFieldValue("mWebChromeClient", newWebChromeClient)
}

/** Setup for the parent child-removed listener injection. This is done in a safe manner to avoid
 * overwriting a different Listener */
internal fun <T : WebView> T?.setupParentOnHierarchyChangeListener(passedListener: (View?, View?) -> Unit) {
    // Reflection failures, such as a renamed or missing field, are caught and logged so the
    // listener setup never crashes the host app.
    try {
        val defaultListener = getParentOnHierarchyChangeListener()
        // If our wrapper is already installed, the callback is added to it and the same instance
        // is reinjected. Wrapping it again would nest wrappers, and each later call would add
        // another layer.
        val listener = if (defaultListener is WebViewParentOnChildRemovedListener) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(
                SystemCodeWebView.ERROR_PARENT_CHANGE_LISTENER_ALREADY_SET
            )
            defaultListener.addParentChildRemoved(passedListener)
            defaultListener
        } else {
            // The previous listener, possibly null, is handed to the wrapper so an app-installed
            // listener is kept rather than overwritten.
            WebViewParentOnChildRemovedListener(defaultListener).apply {
                addParentChildRemoved(passedListener)
            }
        }

        // Injection happens after the callback is registered, so the parent never sees a wrapper
        // with no callback. With no parent yet, this does nothing and the callback is never
        // installed.
        injectParentOnHierarchyChangeListener(listener)
    } catch (e: Exception) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(
            SystemCodeWebView.ERROR_INJECTING_WEBVIEW_PARENT_CHANGE_LISTENER,
            e
        )
    }
}
