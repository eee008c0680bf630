/*
 * Shows a WebView's full-screen view by adding it over the whole decor view and switching to
 * immersive full screen, then undoes both when the page leaves full screen. The orientation and
 * system UI flags in force before showing are saved in fields and restored on hide. The
 * WebChromeClient callback is then told that the view has gone.
 */
package io.velbetia.gamechanger.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * Lets web content (embedded videos) go full screen over the activity and come back.
 */
class CustomChromeClient(private val activity: Activity) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var originalOrientation = 0
    private var originalSystemUiVisibility = 0

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A show request while a view is already up hides the current one instead of stacking a
        // second view.
        if (customView != null) {
            onHideCustomView()
            return
        }
        val decor = activity.window.decorView as ViewGroup
        customView = view
        customViewCallback = callback
        originalOrientation = activity.requestedOrientation
        @Suppress("DEPRECATION")
        originalSystemUiVisibility = decor.systemUiVisibility
        decor.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun onHideCustomView() {
        val decor = activity.window.decorView as ViewGroup
        decor.removeView(customView)
        customView = null
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = originalSystemUiVisibility
        activity.requestedOrientation = originalOrientation
        // The callback is notified only after the view, the flags and the orientation are
        // restored. It is then dropped, so a later hide does not notify it again.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
