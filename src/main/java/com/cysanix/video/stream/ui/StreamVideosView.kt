/*
 * Shows a vertical list of stream videos in the inherited VideosView layout, fed by a
 * StreamVideoCollection built from ICStreamVideo's optaId and limit. Clicks on collection items
 * are forwarded to the onClick property. The recycler is wired during init, and the collection is
 * cleared when the view leaves the window.
 */
package com.cysanix.video.stream.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.StreamVideoCollection
import com.cysanix.video.stream.core.models.StreamVideo
import com.cysanix.video.ui.common.VideoRecyclerViewAdapter
import com.cysanix.video.ui.common.VideosView

class StreamVideosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideosView(context, attrs, defStyleAttr) {

    /**
     * The lambda below reads this property at click time, so it can be set after construction;
     * while it is null, clicks do nothing.
     */
    var onClick: ((StreamVideo) -> Unit)? = null

    /**
     * Declared before the init block, so the collection is already set when initialiseRecycler
     * runs.
     */
    private val collection = StreamVideoCollection(ICStreamVideo.optaId, ICStreamVideo.limit) {
        onClick?.invoke(it)
    }

    init {
        initialiseRecycler()
    }

    override fun initializeAdapter(): VideoRecyclerViewAdapter {
        return VideoRecyclerViewAdapter(context, collection, callback)
    }

    override fun initialiseRecycler() {
        // If no view with id vid__recycler is found, the block is skipped and no adapter or layout
        // manager is set.
        findViewById<RecyclerView>(R.id.vid__recycler)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = videoRecyclerViewAdapter
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Empties the collection after the superclass has done its own detach work.
        collection.clear()
    }
}
