/*
 * Loads the first page of a video collection, keeps its first video and pushes that video's fields
 * into the bound view, then plays the same video when the card is tapped. The state shared between
 * the load and the tap is currentVideo. It stays null until a load succeeds, so a tap before that,
 * or after an empty result, shows a message instead of playing anything.
 */
package com.cysanix.video.ui.home

import com.incrowd.icutils.utils.DateUtils
import com.cysanix.video.core.Callback
import com.cysanix.video.core.Result
import com.cysanix.video.core.VideoCollection
import com.cysanix.video.core.VideoCollectionResult
import com.cysanix.video.core.models.Video
import timber.log.Timber

class VideoHomePresenter(private val view: VideoHomeContract.View, private val videoCollection: VideoCollection) :
    VideoHomeContract.Presenter {
    private var currentVideo: Video? = null

    override fun loadData() {
        // Requests from index 0 with a null last argument; only the first item is used, so an
        // empty list passes null on.
        videoCollection.next(0, object : Callback<VideoCollectionResult>() {
            override fun success(result: Result<VideoCollectionResult>) {
                onDataLoaded(result.data.items.firstOrNull())
            }

            override fun failure(exception: Exception) {
                onDataError(exception)
            }
        }, null)
    }

    override fun onDataLoaded(video: Video?) {
        // Stored even when null, so after an empty load a tap shows the message instead of playing
        // an older video.
        currentVideo = video

        video?.apply {
            view.setTitle(title)
            view.setDescription(description ?: "")
            view.setCategory(tags?.firstOrNull())
            // A missing published date gives empty text instead of calling the formatter.
            view.setDate(publishedDate?.let { DateUtils.format(it, "EEE d/M") } ?: "")
            view.setPremiumOverlay(isPremium)
            view.setHeroMedia(thumbnailURL)
        }
    }

    override fun onDataError(e: Throwable) {
        // Failures are only logged, so the view keeps whatever it last showed.
        Timber.e(e)
    }

    override fun onClicked() {
        currentVideo?.let {
            videoCollection.playVideo(it)
        } ?: run {
            view.displayMessage("An error occurred")
        }
    }
}
