/*
 * Describes one broadcaster and supplies a data-binding adapter that loads the broadcaster's
 * custom logo into an ImageView through Glide.
 */
package io.velbetia.gamechanger.models.match_centre

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import java.io.Serializable

data class BroadcastInfo(
    val broadcasterAbbreviation: String,
    val broadcasterName: String,
    val customLogo: String,
    val url: String,
) : Serializable {
    companion object {
        /**
         * Layouts use it through the loadBroadcastIcon attribute; a null BroadcastInfo hands Glide
         * a null model.
         */
        @BindingAdapter("loadBroadcastIcon")
        @JvmStatic
        fun loadBroadcastIcon(imageView: ImageView, loadBroadcastIcon: BroadcastInfo?) {
            Glide.with(imageView.context)
                    .load(loadBroadcastIcon?.customLogo)
                    .into(imageView)
        }
    }
}
