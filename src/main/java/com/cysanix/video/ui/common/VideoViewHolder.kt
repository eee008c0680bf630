/*
 * Binds one video to a list cell. It sizes the cell for horizontal lists, fills whichever text and
 * image views the layout has, and sends taps to the collection's playVideo.
 */
package com.cysanix.video.ui.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.incrowd.icutils.utils.DateUtils
import com.cysanix.video.core.VideoCollection
import com.cysanix.video.core.models.Video
import com.cysanix.video.ui.R
import com.squareup.picasso.Picasso

/**
 * One video cell; a tap plays the video. Below full width (horizontal lists) the cell takes that
 * share of the screen width.
 */
class VideoViewHolder(
    view: View,
    private val collection: VideoCollection,
    private val widthPercentage: Double
) : RecyclerView.ViewHolder(view) {

    fun bind(video: Video) {
        // On a 1080 px wide screen, 0.8 gives 864 px. At 1.0 or more the layout width is left
        // alone.
        if (widthPercentage < 1.0) {
            itemView.layoutParams.width = (itemView.resources.displayMetrics.widthPixels * widthPercentage).toInt()
        }
        // Views missing from the layout are skipped, so one holder works with several cell
        // layouts.
        itemView.findViewById<TextView>(R.id.vid_title_tv)?.text = video.title
        itemView.findViewById<TextView>(R.id.vid_description_tv)?.text = video.description
        // When the date cannot be formatted, the field is left blank.
        itemView.findViewById<TextView>(R.id.vid_card_date)?.text =
            DateUtils.formatDate(video.publishedDate, "d MMM yyyy") ?: ""
        itemView.findViewById<ImageView>(R.id.vid_thumb_iv)?.let {
            // An empty thumbnail URL loads nothing.
            if (video.thumbnailURL.isNotEmpty()) Picasso.with(itemView.context).load(video.thumbnailURL).into(it)
        }
        itemView.setOnClickListener { collection.playVideo(video) }
    }
}
