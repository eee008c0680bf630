/*
 * Base view for video lists. It inflates the shared list layout when it is built. Subtypes supply
 * the adapter and set up the recycler, and the adapter is created lazily on first access.
 */
package com.cysanix.video.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cysanix.video.ui.R

/**
 * A list of videos: inflates vid__videos (a vid__recycler) into itself; subtypes give the adapter
 * for their collection and set up the recycler.
 */
abstract class VideosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told of the list's first load: its items, an error or an empty list. */
    var callback: VideoRecyclerViewAdapter.AdapterCallback? = null

    /** Built on first use, once the subtype's collection is set up. */
    protected val videoRecyclerViewAdapter: VideoRecyclerViewAdapter by lazy { initializeAdapter() }

    init {
        // This runs in the superclass init, so the inflated children exist before any subtype
        // initialiser runs.
        inflate(context, R.layout.vid__videos, this)
    }

    /**
     * This is called once, the first time videoRecyclerViewAdapter is read.
     */
    abstract fun initializeAdapter(): VideoRecyclerViewAdapter

    abstract fun initialiseRecycler()
}
