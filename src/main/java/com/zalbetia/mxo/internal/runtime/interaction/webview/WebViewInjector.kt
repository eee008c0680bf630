/*
 * Adds an injection to a given WebView and later removes it again.
 */
package com.zalbetia.mxo.internal.runtime.interaction.webview

import android.webkit.WebView

internal interface WebViewInjector {
    fun inject(webView: WebView)

    fun removeInjection(webView: WebView)
}
