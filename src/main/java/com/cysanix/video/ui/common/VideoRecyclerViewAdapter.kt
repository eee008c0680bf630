/*
 * Shows a paged list of videos from a VideoCollection and can insert a FanScore bar at a
 * configured position. Attaching the adapter requests the first page with offset 0 and adds an
 * endless scroll listener that asks for later pages, using the number of loaded videos as the
 * offset. Every page goes to one shared callback, which either replaces or extends itemList,
 * refreshes the whole list and reports the outcome to the optional AdapterCallback. loadFeed
 * switches feeds by setting clearList before it asks for a page, so the next successful page
 * replaces the old list. Cell layouts come from the configured style resource.
 */
package com.cysanix.video.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.incrowd.icutils.utils.ConfigLoader
import com.cysanix.fs.bar.core.network.model.BarModel
import com.cysanix.fs.bar.ui.view.FanScoreBarView
import com.cysanix.video.core.Callback
import com.cysanix.video.core.Result
import com.cysanix.video.core.VideoCollection
import com.cysanix.video.core.VideoCollectionResult
import com.cysanix.video.core.models.Video
import com.cysanix.video.ui.R
import timber.log.Timber

class VideoRecyclerViewAdapter(
    context: Context,
    private val collection: VideoCollection,
    private val callback: AdapterCallback? = null,
    var feedId: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by loadFeed and cleared by the next successful page, so exactly one result replaces
     * the list rather than extending it.
     */
    internal var clearList = false
    internal var itemList: List<Video> = emptyList()
    internal var fanscoreBarClickListener: ((BarModel.Type) -> Unit)? = null
    val style = context.resources.getInteger(R.integer.ic_vid_cell_style)
    private val showFanScoreBar = context.resources.getBoolean(R.bool.ic_vid_show_fanscore_bar)
    private val fanscoreBarPosition = context.resources.getInteger(R.integer.ic_vid_fanscore_bar_position)
    private val maxItemWidth = 1.0
    /**
     * Passed to each VideoViewHolder as it is created, so a change made with
     * setHorizontalItemWidth reaches only holders created afterwards.
     */
    private var itemWidthPercentageInHorizontalScroll = maxItemWidth

    interface AdapterCallback {
        fun onSuccess(itemList: List<Video>)
        fun onError()
        fun onEmpty()
    }

    private val _callback = object : Callback<VideoCollectionResult>() {
        override fun success(result: Result<VideoCollectionResult>) {
            // When extending, distinctBy keeps the first copy of each id, so overlapping pages do
            // not add duplicates and existing items keep their order: [a, b] plus [b, c] gives [a,
            // b, c].
            itemList = if (clearList) {
                clearList = false
                result.data.items
            } else itemList.plus(result.data.items).distinctBy { it.id }

            notifyDataSetChanged()

            if (itemList.isEmpty()) {
                callback?.onEmpty()
            } else callback?.onSuccess(itemList)
        }

        // A failed page leaves itemList and clearList as they were, so after loadFeed the old feed
        // stays on screen until a page succeeds.
        override fun failure(exception: Exception) {
            Timber.e(exception)
            callback?.onError()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Runs on every attach, so re-attaching requests offset 0 again and merges that page into
        // the current list.
        collection.next(0, _callback, feedId)

        // The scroll listener needs the layout manager, so if none is set at attach time no
        // further pages are ever requested.
        recyclerView.layoutManager?.let {
            recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(it) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // The number of videos loaded so far is passed as the offset for the next page;
                    // the FanScore bar slot is not counted.
                    collection.next(itemList.size.toLong(), _callback, feedId)
                }
            })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            // Positions after the FanScore bar are shifted by one
            val videoSlot = if (showFanScoreBar && position > fanscoreBarPosition) position - 1 else position
            holder.bind(itemList[videoSlot])
        } else if (holder is FanScoreBarViewHolder) {
            (holder.view).apply {
                adjustViewBounds = true
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                scaleType = ImageView.ScaleType.FIT_XY
                setOnBarClickListener { type -> type?.let { fanscoreBarClickListener?.invoke(it) } }
            }
        }
    }

    /**
     * The bar check comes first, so it overrides any style at its position. The feature cell can
     * appear only at position 0, and only when the style matches none of the card types.
     */
    override fun getItemViewType(position: Int): Int = when {
        showFanScoreBar && position == fanscoreBarPosition -> VIEW_TYPE_FANSCORE_BAR
        style == VIEW_TYPE_CARD -> VIEW_TYPE_CARD
        style == VIEW_TYPE_CARD_2 -> VIEW_TYPE_CARD_2
        style == VIEW_TYPE_CARD_3 -> VIEW_TYPE_CARD_3
        style == VIEW_TYPE_CARD_4 -> VIEW_TYPE_CARD_4
        position == 0 -> VIEW_TYPE_FEATURE
        else -> VIEW_TYPE_DEFAULT
    }

    // One extra slot for the FanScore bar once the list reaches its position
    override fun getItemCount() =
        itemList.size + ConfigLoader.toInt(showFanScoreBar && itemList.size >= fanscoreBarPosition)

    /**
     * Any view type without its own layout, including VIEW_TYPE_DEFAULT, inflates
     * R.layout.vid__video.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_FANSCORE_BAR) {
            return FanScoreBarViewHolder(FanScoreBarView(parent.context))
        } else {
            val cell = when (viewType) {
                VIEW_TYPE_FEATURE -> R.layout.vid__video_feature
                VIEW_TYPE_CARD -> R.layout.vid__video_card
                VIEW_TYPE_CARD_2 -> R.layout.vid__video_card_2
                VIEW_TYPE_CARD_3 -> R.layout.vid__video_card_3
                VIEW_TYPE_CARD_4 -> R.layout.vid__video_card_4
                else -> R.layout.vid__video
            }

            return VideoViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(cell, parent, false),
                collection,
                itemWidthPercentageInHorizontalScroll)
        }
    }

    companion object {
        const val VIEW_TYPE_DEFAULT = 0
        const val VIEW_TYPE_FEATURE = 1
        const val VIEW_TYPE_CARD = 2
        const val VIEW_TYPE_CARD_2 = 3
        const val VIEW_TYPE_CARD_3 = 4
        const val VIEW_TYPE_FANSCORE_BAR = 5
        const val VIEW_TYPE_CARD_4 = 6
    }

    /**
     * itemList is not emptied here, so the previous feed stays visible until the new feed's first
     * page arrives.
     */
    fun loadFeed(feedId: String) {
        clearList = true
        this@VideoRecyclerViewAdapter.feedId = feedId
        this@VideoRecyclerViewAdapter.collection.next(0, _callback, this@VideoRecyclerViewAdapter.feedId)
    }

    /**
     * Takes a percentage and clamps the resulting fraction to the range 0.0 to 1.0: 50 gives 0.5,
     * 150 gives 1.0 and -10 gives 0.0.
     */
    fun setHorizontalItemWidth(width: Int) {
        val itemWidthPercentage = width / 100.0
        itemWidthPercentageInHorizontalScroll = when {
            itemWidthPercentage < 0 -> 0.0
            itemWidthPercentage > maxItemWidth -> maxItemWidth
            else -> itemWidthPercentage
        }
    }
}
