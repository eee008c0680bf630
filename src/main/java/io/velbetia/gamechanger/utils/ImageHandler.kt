/*
 * Builds an image URL from a key and hands it to Glide. The image is scaled to fit inside the
 * ImageView and can be resized to fixed pixel dimensions.
 */
package io.velbetia.gamechanger.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import io.velbetia.gamechanger.apis.GcApiUrls

/**
 * Loads images from the image handler. key is an image-handler key, or a full URL that is used as
 * it is (null, as callers pass for a missing logo, loads nothing); width and height (px) may each be null to keep that side unconstrained.
 */
object ImageHandler {

    fun loadImage(context: Context, imageView: ImageView, key: String?, width: Int?, height: Int?) {
        // Any text starting with http, https included, is passed through unchanged; everything
        // else is appended to the image handler base URL.
        val url = if (key == null || key.startsWith("http")) key else GcApiUrls.IMAGE_HANDLER_URL + key
        var request = Glide.with(context).load(url).fitCenter()
        if (width != null || height != null) {
            // Target.SIZE_ORIGINAL takes the place of whichever side is null, so only the given
            // side is fixed.
            request = request.override(width ?: Target.SIZE_ORIGINAL, height ?: Target.SIZE_ORIGINAL)
        }
        request.into(imageView)
    }
}
