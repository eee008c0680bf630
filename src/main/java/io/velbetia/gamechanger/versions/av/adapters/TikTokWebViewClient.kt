package io.velbetia.gamechanger.versions.av.adapters

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class TikTokWebViewClient(private val holder: AV_LatestAdapter2.TikTokViewHolder) : WebViewClient() {
    // Every link is handed to an external app instead of loading in the WebView.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val context = holder.binding.root.context
        // The intent holds only the request URL with no component, so the system picks whichever
        // installed app handles that link.
        val intent = Intent(Intent.ACTION_VIEW).apply { setData(request?.url) }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; the navigation is dropped.
        }
        // Returning true tells the WebView the navigation is handled here, so the page itself
        // never changes.
        return true
    }
}
