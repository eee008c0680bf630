/*
 * Wraps an app's WebChromeClient so the SDK can take the WebView's chrome client slot without
 * changing what the app sees. Each override asks the wrapped client first and uses
 * WebChromeClient's own behaviour only when there is no wrapped client. For Unit and Boolean
 * callbacks the elvis reaches super only when decorated is null, because a present client's answer
 * is never null. The video poster is the exception. The logger defaults to the one in the service
 * locator, or to the companion logger when none is registered.
 */
package com.zalbetia.mxo.internal.runtime.interaction.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon

/**
 * Put in place of a WebView's chrome client when the SDK takes over the WebView: every callback
 * goes on to the app's own client ([decorated]), and with none the platform default answers.
 */
internal class ThunderheadWebChromeClient(
    private val decorated: WebChromeClient?,
    internal val logger: Logger =
        ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion
) : WebChromeClient() {

    /**
     * When decorated exists its call yields Unit, which is not null, so super is skipped even if
     * the app's method does nothing.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        decorated?.onProgressChanged(view, newProgress) ?: super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        decorated?.onReceivedTitle(view, title) ?: super.onReceivedTitle(view, title)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        decorated?.onReceivedIcon(view, icon) ?: super.onReceivedIcon(view, icon)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        decorated?.onShowCustomView(view, callback) ?: super.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        decorated?.onHideCustomView() ?: super.onHideCustomView()
    }

    /**
     * The app's answer is returned as it is. Without an app client the base returns false, and no
     * new window is created.
     */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean =
        decorated?.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            ?: super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)

    override fun onCloseWindow(window: WebView?) {
        decorated?.onCloseWindow(window) ?: super.onCloseWindow(window)
    }

    /**
     * Without an app client the base returns false, which lets the WebView show its default alert
     * dialog.
     */
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean =
        decorated?.onJsAlert(view, url, message, result) ?: super.onJsAlert(view, url, message, result)

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean =
        decorated?.onJsConfirm(view, url, message, result) ?: super.onJsConfirm(view, url, message, result)

    /**
     * As with alerts, a false result leaves the prompt to the WebView's default dialog.
     */
    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean =
        decorated?.onJsPrompt(view, url, message, defaultValue, result) ?: super.onJsPrompt(view, url, message, defaultValue, result)

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        decorated?.onGeolocationPermissionsShowPrompt(origin, callback) ?: super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    /**
     * Without an app client the base implementation denies the request.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        decorated?.onPermissionRequest(request) ?: super.onPermissionRequest(request)
    }

    /**
     * A true result marks the message as handled. With the base answer of false, the WebView
     * handles the message itself.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean =
        decorated?.onConsoleMessage(consoleMessage) ?: super.onConsoleMessage(consoleMessage)

    /**
     * Whoever returns true must later invoke filePathCallback. The base returns false, and the
     * chooser request is cancelled.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean = decorated?.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        ?: super.onShowFileChooser(webView, filePathCallback, fileChooserParams)

    /**
     * Unlike the other callbacks, a null bitmap from the app's client also falls back to the base
     * poster.
     */
    override fun getDefaultVideoPoster(): Bitmap? = decorated?.defaultVideoPoster ?: super.getDefaultVideoPoster()
}
