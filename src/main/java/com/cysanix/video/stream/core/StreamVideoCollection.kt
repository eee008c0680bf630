/*
 * Loads stream videos a page at a time and keeps each StreamVideo keyed by streamId. A Video shown
 * from any page can then be mapped back and handed to onClick. Results reach the callback on the
 * main thread, and clear cancels pending loads and empties the map.
 */
package com.cysanix.video.stream.core

import com.cysanix.video.core.Callback
import com.cysanix.video.core.Result
import com.cysanix.video.core.VideoCollection
import com.cysanix.video.core.VideoCollectionResult
import com.cysanix.video.core.models.Video
import com.cysanix.video.stream.core.models.StreamVideo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The club's stream videos, a page of limit at a time from the stream server; a video played is
 * handed to onClick as the stream video it came from.
 */
class StreamVideoCollection(
    private val optaId: String,
    private val limit: Int,
    private val onClick: (StreamVideo) -> Unit
) : VideoCollection {

    private val videos = mutableMapOf<String, StreamVideo>()
    private val disposables = CompositeDisposable()

    override fun next(minPosition: Long, callback: Callback<VideoCollectionResult>, feedId: String?) {
        // minPosition is sent as an Int offset, together with the fixed limit.
        disposables.add(ICStreamVideo.videoService.getVideos(optaId, minPosition.toInt(), limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val page = response.data.orEmpty()
                // Entries from earlier pages stay, so any video shown so far can still be played;
                // a repeated streamId replaces the older entry.
                page.forEach { videos[it.streamId] = it }
                callback.success(Result(VideoCollectionResult(page.map {
                    // A missing title, description or thumbnail becomes an empty string, and the
                    // published date is always null.
                    Video(it.streamId, it.title ?: "", it.description ?: "", null, it.thumbnail ?: "", isPremium = !it.free)
                })))
            }, { callback.failure(it as? Exception ?: Exception(it)) }))
    }

    override fun showVideoDetails(video: Video) = playVideo(video)

    override fun playVideo(video: Video) {
        // A video whose id was never loaded, or was loaded before clear, does nothing.
        videos[video.id]?.let(onClick)
    }

    override fun clear() {
        disposables.clear()
        videos.clear()
    }
}
