/*
 * Holds the attributes of one aggregated feed item as a Serializable data class, and provides a
 * data-binding adapter that turns an image key into a full URL and loads it into an ImageView with
 * Glide.
 */
package io.velbetia.gamechanger.models.aggregatedfeed

import android.util.Log
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import io.velbetia.gamechanger.apis.GcApiUrls
import java.io.Serializable

data class AggregatedFeedItemAttributes(
    val postIcon: String,
    val cardStyle: String,
    val postID: String,
    val postSlug: String,
    val listingMediaLibraryID: String,
    val postAuthor: String,
    val publishedDateTime: String,
    val mediaLibraryID: String,
    val postTitle: String,
    val description: String,
    val postCategory: String,
    val feedWidth: String,
    val postCategoryName: String,
    val locations: List<Int>,
    val hideInApp: Boolean,
    val url: String,
    val mediaLibraryURL: String,
    val title: String,
    val matchData: MatchData,
    val imageData: ImageData,
    val contentType: String,
    val timestamp: String,
    val content: Content,
    val addedUTCDateTime: String,
    val width: String,
    val addedUTCTimestamp: String,
    val agcID: String,
    val publishDateTime: String
): Serializable {
    companion object {
        /**
         * Binding layouts can set this through a loadImage attribute; JvmStatic exposes it as the
         * static method data binding calls.
         */
        @BindingAdapter("loadImage")
        @JvmStatic
        fun loadImage(view: ImageView, imageKey: String?) {
            // A null imageKey appends the text "null", so the logged URL ends in "null".
            val url = GcApiUrls.IMAGE_HANDLER_URL.plus(imageKey)
            Log.d("loadImage", "loadImage: $url")

            // Loading is skipped for a null key, leaving the view's current image unchanged.
            imageKey?.let {
                Glide.with(view.context)
                    .asBitmap()
                    .load(url)
                    .into(view)
            }

        }
    }
}
