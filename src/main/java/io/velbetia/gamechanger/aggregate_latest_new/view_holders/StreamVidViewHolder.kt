/*
 * Binds a video feed item: sets its title, loads a thumbnail and makes the row report its stream
 * ID when tapped. The image comes from the image handler when the item has an image key, otherwise
 * from a thumbnail URL built from a partner ID resource and the stream ID; with neither, no image
 * load starts.
 */
package io.velbetia.gamechanger.aggregate_latest_new.view_holders

import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.aggregate_latest_new.AggregatedListener
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.databinding.AggregatedVideoItemBinding
import io.velbetia.gamechanger.models.AttributesWrapper
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes
import org.json.JSONException

class StreamVidViewHolder(
    var binding: AggregatedVideoItemBinding,
    val mCallback: AggregatedListener
) : AggregatedItemViewHolder(binding.root) {

    /**
     * Views are looked up once from itemView at construction and reused on every bind.
     */
    private val duration: AppCompatTextView =
        itemView.findViewById(R.id.video_item_duration)
    private val image: AppCompatImageView = itemView.findViewById(R.id.video_item_image)
    private val icon: AppCompatImageView = itemView.findViewById(R.id.video_item_icon)
    private val title: AppCompatTextView = itemView.findViewById(R.id.video_item_title)
    /**
     * Replaced on each bind; holds the attributes of the item currently shown.
     */
    private var aggregatedFeedItem: AggregatedFeedItemAttributes? = null

    override fun bind(item: Any) {
        val model = item as AttributesWrapper<*>
        aggregatedFeedItem = model.attributes as AggregatedFeedItemAttributes?
        try {
            title.text = aggregatedFeedItem?.content?.title
            val streamID = aggregatedFeedItem?.content?.streamID
            Log.d(TAG, "StreamVidViewHolder: ${aggregatedFeedItem?.content?.title}")
            Log.d(TAG, "StreamVidViewHolder: ${aggregatedFeedItem?.content?.streamID}")

            // Null attributes or image data fall through to the stream thumbnail below.
            if (aggregatedFeedItem?.imageData?.key != null){
                // The key is appended directly to the handler base URL.
                Glide.with(binding.root.context)
                    .load(GcApiUrls.IMAGE_HANDLER_URL + aggregatedFeedItem!!.imageData.key)
                    .into(image)
            }else{
                val partnerId = binding.root.context.getString(R.string.stream_amg_partner_id)
                // The partner ID appears twice in the path, the second time with a 00 suffix.
                streamID?.let {
                    // thumbnail image
                    val thumbnailUrl = "https://open.http.mp.brivolix.com/p/$partnerId/sp/${partnerId}00/thumbnail/entry_id/" +
                            "$it/version/100002/acv/202/width/592/height/351"
                    Glide.with(binding.root.context)
                        .load(thumbnailUrl)
                        .into(image)
                }
            }
            // Set on every bind so the listener captures this item's stream ID, which may be null.
            binding.root.setOnClickListener { mCallback.onVideoItemClicked(streamID) }
        } catch (e: JSONException) {
            // A JSONException skips the remaining steps, so a failure before the listener is set
            // leaves the previous click listener in place.
            e.printStackTrace()
        }
    }

}
