package com.cysanix.video.youtube.v2

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.video.ui.common.VideoRecyclerViewAdapter
import com.cysanix.video.ui.common.VideosView
import com.cysanix.video.youtube.v2.models.IncrowdYouTubeVideo

/**
 * Creates a custom View that shows Incrowd videos
 * There is a set list of videos available. When a user clicks on a video playback is
 * delegated to the YouTube API.
 *
 * Example usage:
 *   <YouTubeVideosView
 *        android:layout_width="wrap_content"
 *        android:layout_height="wrap_content" />
 */
class YouTubeVideosView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    VideosView(context, attrs, defStyle) {


    /**
     * The Recycler Adapter responsible for the logic behind rendering the collection
     */
    private lateinit var adapter: VideoRecyclerViewAdapter

    /**
     * Custom collection used by the recycler view to populate to determine required list data
     */
    var collection: YouTubeVideosCollection

    /**
     * The cast requires the view to be inflated with a FragmentActivity context; any other context
     * throws ClassCastException here.
     */
    init {
        collection=
            YouTubeVideosCollection(
                context as FragmentActivity
            )
        // The adapter is built in init, so the lateinit adapter is assigned before any other
        // member can read it.
        initialiseRecycler()
    }

    /**
     * Sets the YouTube videos on the collection and sets up the recycler again
     */
    fun setData(videos : List<IncrowdYouTubeVideo>) {
        collection.videos = videos
        // A fresh adapter is built on every setData call so the collection's first page is fetched
        // again with the new list.
        initialiseRecycler()
    }

    /**
     * Sets up the adapter and assigns to the recycler
     */
    override fun initialiseRecycler() {
        adapter =
            VideoRecyclerViewAdapter(
                context,
                collection,
                callback
            )

        // The view's own layout has to contain vid__recycler; otherwise findViewById returns null
        // and the property access throws.
        findViewById<RecyclerView>(R.id.vid__recycler).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }

    }

    /**
     * Creates an adapter for the collection without a callback
     */
    override fun initializeAdapter(): VideoRecyclerViewAdapter {
        // This adapter is built without the view's callback, unlike the one from
        // initialiseRecycler.
        return VideoRecyclerViewAdapter(context, collection)
    }
}
