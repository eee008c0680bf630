package com.zalbetia.mxo.internal.runtime.interaction.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * InteractionWebViewHandler to handle any incoming [WebView] or [WebChromeClient] and create or attach a
 * [ThunderheadWebChromeClient] or [ThunderheadWebViewClient].
 */
public interface InteractionWebViewHandler {

    /**
     * Returns the client to use in place of the given one: a Thunderhead wrapper, the input
     * itself, or null.
     */
    public fun handle(webChromeClient: WebChromeClient?): WebChromeClient?

    public fun handle(webView: WebView?, client: WebViewClient?): WebViewClient?
}
