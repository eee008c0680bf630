/*
 * Renders one legacy notification into an activity's content frame and removes it again. create
 * parses the asset's markup and gives null when the markup is missing or empty. show adds a banner
 * or a full-screen image view and wires a tap that first responds and then dismisses. dismiss
 * removes the view, reports the full-screen close and calls onDone. Full-screen open and close
 * actions and response codes are dispatched to store, so store must be assigned before show.
 */
package com.zalbetia.mxo.internal.legacy

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalbetia.mxo.internal.legacy.utils.NotificationWebViewHelper
import com.zalbetia.mxo.internal.runtime.assets.Asset
import com.zalbetia.mxo.internal.runtime.assets.AssetResponse
import com.zalbetia.mxo.internal.runtime.assets.AssetResponseSentiment
import com.zalbetia.mxo.internal.runtime.assets.AssetResponseTarget
import com.zalbetia.mxo.internal.runtime.assets.MobileOptimizationAssetMarkup
import com.zalbetia.mxo.internal.runtime.assets.MobileOptimizationFullScreenAssetMarkup
import com.zalbetia.mxo.internal.runtime.assets.MobileOptimizationMiniNotificationAssetMarkup
import com.zalbetia.mxo.internal.runtime.assets.mobileOptimizationAssetMarkup
import com.zalbetia.mxo.internal.runtime.interaction.Interaction
import com.zalbetia.mxo.internal.runtime.interaction.InteractionAction
import com.zalbetia.mxo.internal.runtime.optimizations.notifications.fullscreen.state.FullScreenNotificationAction
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import java.net.URI
import kotlinx.serialization.json.Json

/**
 * A legacy optimization notification: the asset of an optimization of the interaction at [path],
 * shown over an activity as a mini banner (top or bottom, for its presentation time) or full
 * screen (its image, until tapped). A tap answers with the asset's response: its code is sent for
 * the interaction and its target URL is opened.
 */
internal class Notification private constructor(
    val path: String,
    private val asset: Asset,
    private val markup: MobileOptimizationAssetMarkup,
    private val thinstance: String
) {
    /**
     * Until assigned, every dispatch goes to Store.EMPTY_STORE.
     */
    var store: Store<ThunderheadState> = Store.EMPTY_STORE

    /**
     * Shown only while the interaction's screen is the resumed one.
     */
    var dependenceOnScreen: Boolean = false

    /**
     * Adds the notification's view to the activity's content; [onDone] runs once it is gone.
     */
    fun show(activity: Activity, onDone: () -> Unit) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val view: View
        // Markup of any other kind adds no view and calls onDone at once, returning before a click
        // listener is set.
        when (markup) {
            is MobileOptimizationMiniNotificationAssetMarkup -> {
                view = TextView(activity).apply {
                    text = markup.message.text
                    // Color.parseColor throws on an unrecognised colour string, and the exception
                    // leaves show before the view is added.
                    setBackgroundColor(Color.parseColor(markup.backgroundColorInHex))
                }
                val gravity = if (markup.position == MobileOptimizationMiniNotificationAssetMarkup.Position.TOP) Gravity.TOP else Gravity.BOTTOM
                content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
                // An indefinite banner stays until it is tapped. Otherwise it is dismissed after
                // presentationTimeInMilliseconds, so 3000 gives three seconds.
                if (!markup.showIndefinitely) {
                    view.postDelayed({ dismiss(content, view, onDone) }, markup.presentationTimeInMilliseconds.toLong())
                }
            }
            is MobileOptimizationFullScreenAssetMarkup -> {
                val image = ImageView(activity).apply { setBackgroundColor(Color.BLACK) }
                view = image
                // The open action is dispatched right after the view is added, and dismiss
                // dispatches the matching close.
                content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                store.dispatch(FullScreenNotificationAction.FullScreenNotificationOpen)
                markup.image?.url?.let { url ->
                    // An image that can't be loaded leaves the notification blank; it still closes on a tap.
                    Thread {
                        // The url is resolved against thinstance, so a relative url is taken
                        // relative to it and an absolute one is used as given. Loading runs on its
                        // own thread, and the bitmap is set back on the view's thread through
                        // post.
                        runCatching { URI(thinstance).resolve(url).toURL().openStream().use { BitmapFactory.decodeStream(it) } }
                            .onSuccess { bitmap -> image.post { image.setImageBitmap(bitmap) } }
                    }.start()
                }
            }
            else -> return onDone()
        }
        // Both kinds close on a tap; respond runs first, then dismiss.
        view.setOnClickListener {
            respond(activity)
            dismiss(content, view, onDone)
        }
    }

    private fun dismiss(content: ViewGroup, view: View, onDone: () -> Unit) {
        // A view that is already removed makes a later call a no-op. For example, a banner tapped
        // before its timer fired is not dismissed a second time, so onDone runs once.
        if (view.parent == null) {
            return
        }
        content.removeView(view)
        if (markup is MobileOptimizationFullScreenAssetMarkup) {
            store.dispatch(FullScreenNotificationAction.FullScreenNotificationClose)
        }
        onDone()
    }

    private fun respond(activity: Activity) {
        // Prefers the first positive response and falls back to the first response of any
        // sentiment; with no responses, nothing is sent or opened.
        val response: AssetResponse = asset.responses.firstOrNull { it.sentiment == AssetResponseSentiment.POSITIVE }
            ?: asset.responses.firstOrNull()
            ?: return
        // The code is sent even when there is no target URL; the interaction is rebuilt from path.
        response.code?.let { store.dispatch(InteractionAction.InteractionSendResponseCode(Interaction(URI(path)), it.value)) }
        val url = response.targetUrl?.value ?: return
        // EXTERNAL hands the URL to another app through ACTION_VIEW; any other target, null
        // included, opens it in NotificationWebViewHelper.
        when (response.target) {
            AssetResponseTarget.EXTERNAL -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            else -> NotificationWebViewHelper(url).show(activity)
        }
    }

    companion object {
        /**
         * One parser with the shared JSON format, reused by every create.
         */
        private val json = Json(commonJsonFormat()) {}

        /**
         * The notification of [asset], or null when the asset has no notification markup.
         */
        @JvmStatic
        fun create(path: String, asset: Asset, thinstance: String): Notification? =
            asset.mobileOptimizationAssetMarkup(json)
                ?.takeIf { it !is MobileOptimizationAssetMarkup.Empty }
                ?.let { Notification(path, asset, it, thinstance) }
    }
}
