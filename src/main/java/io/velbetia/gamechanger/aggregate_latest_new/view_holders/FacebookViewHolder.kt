/*
 * Shows an aggregated feed item's embedded HTML inside a WebView row. bind enables JavaScript,
 * storage and cookies, and sends every link the page follows to an external app, telling the
 * listener when one opens. After layout it reads width and height from the embed markup, turns
 * them into an aspect ratio and injects CSS that sizes the iframe to the row's width.
 * extractAspectRatio instead reads the ratio from src query parameters.
 */
package io.velbetia.gamechanger.aggregate_latest_new.view_holders

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.velbetia.gamechanger.MainActivity
import io.velbetia.gamechanger.aggregate_latest_new.AggregatedListener
import io.velbetia.gamechanger.databinding.AggregatedFacebookPostBinding
import io.velbetia.gamechanger.models.AttributesWrapper
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes
import io.velbetia.gamechanger.utils.CustomChromeClient

class FacebookViewHolder(
    private val binding: AggregatedFacebookPostBinding,
    private val mCallback: AggregatedListener,
    private val mainActivity: MainActivity
) : AggregatedItemViewHolder(binding.root) {

    override fun bind(item: Any) {
        item as AttributesWrapper<*>
        binding.webView.webChromeClient = CustomChromeClient(mainActivity)
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true // Enable JavaScript
        binding.webView.settings.domStorageEnabled = true // Enable DOM storage
        binding.webView.settings.databaseEnabled = true // Enable database
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        CookieManager.getInstance().setAcceptCookie(true)

        // Returning true for every request keeps the WebView from navigating itself; the listener
        // is notified only if an activity actually started.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val intent = Intent(Intent.ACTION_VIEW, request?.url)
                val context = binding.root.context
                try {
                    context.startActivity(intent)
                    mCallback.socialLinkOpened()
                } catch (e: ActivityNotFoundException) {
                    Log.w(TAG, "shouldOverrideUrlLoading: no app to open link", e)
                }
                return true
            }
        }
        // Posted so it runs after the pending layout pass; before that the root's width can still
        // be 0.
        binding.root.post {
            val density = mainActivity.resources.displayMetrics.density
            // Converts physical pixels to CSS pixels, e.g. 1080 px at density 3.0 gives 360.
            val adjustedWidth = binding.root.width  / density
            val attributes = item.attributes as AggregatedFeedItemAttributes?
            val width = extractDimen(attributes?.content?.html, "width")
            val height = extractDimen(attributes?.content?.html, "height")
            // Sizing CSS is added only when both dimensions parse; e.g. width 500 and height 281
            // give ratio 0.562, so at 360 the iframe is forced to 360 by about 202.3 px.
            val html = if (width != null && height != null) {
                val aspectRatio = height / width
                Log.d(TAG, "bind:aspectRatio $aspectRatio")
                "<head>" + """<link rel="stylesheet" href="file:///android_asset/news_article.css" /><style> iframe {
                    width: ${adjustedWidth}px !important;
                    height: ${adjustedWidth * aspectRatio}px !important;
                } </style>"""
            } else {
                "<head>" + """<link rel="stylesheet" href="file:///android_asset/news_article.css" />"""
            } + "</head>"

            val openHtmlBody = "<body>"
            val closeHtmlBody = "</body>"
            val data = html + openHtmlBody + attributes?.content?.html + closeHtmlBody

            binding.webView.loadDataWithBaseURL(
                "null", data, "text/html", "utf-8", null
            )
        }
    }

    fun extractDimen(iframeCode: String?, dimen: String): Double? {
        Log.d(TAG, "extractDimen: ")
        // The lazy group stops at the first closing quote; the name can match anywhere, so
        // data-width="..." also counts.
        val pattern = "$dimen\\s*=\\s*\"(.+?)\"".toRegex()
        val matches = iframeCode?.let { pattern.findAll(it) }

        matches?.forEach { match ->
            if (match.value.contains(dimen)) {
                // Keeps only digits, so "500" gives 500.0 and "100%" gives 100.0, but "50.5"
                // becomes 505.0; a value with no digits yields null.
                return match.value.filter { it.isDigit() }.toDoubleOrNull()
            }
        }
        return null
    }

    fun extractAspectRatio(iframeCode: String?): Double? {
        Log.d(TAG, "extractAspectRatio: ")
        val pattern = "src\\s*=\\s*\"(.+?)\"".toRegex()
        val matches = iframeCode?.let { pattern.findAll(it) }
        matches?.forEach { match ->
            if (match.value.contains("width") || match.value.contains("height")) {
                val uri = Uri.parse(match.value)
                val width = uri.getQueryParameter("width")?.toDoubleOrNull()
                val height = uri.getQueryParameter("height")?.toDoubleOrNull()
                Log.d(TAG, "extractAspectRatio: width: $width height: $height")
                if (height != null && width != null) {
                    // calculate aspect ratio
                    return height / width
                } else if (width != null) {
                    // Width without height returns -1.0 rather than a ratio; a match lacking a
                    // numeric width moves on to the next src.
                    return -1.0;
                }
            }
        }
        return null
    }
}
