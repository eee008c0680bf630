/*
 * Exposes the nullable-receiver WebView extensions as functions of one object. Each function
 * passes the possibly null WebView on as the receiver and returns the extension's result
 * unchanged, so any handling of null lies in the extensions.
 */
package com.zalbetia.mxo.internal.runtime.interaction.webview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The WebView helpers of WebViewUtils.kt, called with the WebView as their first argument.
 */
internal object WebViewUtils {

    fun locateWebViewClient(webView: WebView?): WebViewClient? = webView.locateWebViewClient()

    fun locateWebChromeClient(webView: WebView?): WebChromeClient? = webView.locateWebChromeClient()

    fun injectWebViewClient(webView: WebView?, newClient: WebViewClient) = webView.injectWebViewClient(newClient)

    fun injectWebChromeClient(webView: WebView?, newClient: WebChromeClient) = webView.injectWebChromeClient(newClient)

    /**
     * The callback type matches the (parent, child) callbacks that
     * WebViewParentOnChildRemovedListener takes.
     */
    fun setupParentOnHierarchyChangeListener(webView: WebView?, listener: (View?, View?) -> Unit) =
        webView.setupParentOnHierarchyChangeListener(listener)

    fun toInteractionString(webView: WebView?): String? = webView.toInteractionString()

    fun toInteractionProperties(webView: WebView?) = webView.toInteractionProperties()
}
