package com.cysanix.video.youtube.v2

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.youtube.player.YouTubeApiServiceUtil
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.incrowd.icutils.utils.toDate
import com.cysanix.video.core.Callback
import com.cysanix.video.core.Result
import com.cysanix.video.core.VideoCollection
import com.cysanix.video.core.VideoCollectionResult
import com.cysanix.video.core.models.Video
import com.cysanix.video.youtube.v2.models.IncrowdYouTubeVideo

/**
 * Collection of Incrowd videos to show in the view
 */
class YouTubeVideosCollection(private val context: FragmentActivity) : VideoCollection {

    /**
     * List of Incrowd videos
     */
    var videos: List<IncrowdYouTubeVideo> = listOf()

    /**
     * Optional fragment which the YouTube player is started from. When not set the player is
     * started from the activity instead
     */
    var fragment: YouTubeVideosFragment? = null

    /**
     * Listener fires when a video starts playing
     */
    var videoStartedListener: OnVideoStarted? = null

    /**
     * Returns 1 page of videos. As the source is local it doesn't stream any data just show the
     * list, and only for the first page
     *
     * @param minPosition the minimum position to return
     * @param callback passes back the results from the callback
     * @param feedId not used by this collection
     */
    override fun next(minPosition: Long, callback: Callback<VideoCollectionResult>, feedId: String?) {
        // Only the first page (position 0) gets a result; any later position makes no callback
        // call at all, so paging stops after one page. An empty list still returns a success with
        // no videos.
        if ( minPosition == 0L ) {
            // A missing image URL maps to an empty thumbnail string, because the Video model takes
            // a non-null value.
            val videoList = videos.map {
                Video(
                    id = it.videoId,
                    title = it.title,
                    description = it.description,
                    publishedDate = it.published.toDate(),
                    thumbnailURL = it.imageUrl ?: ""
                )
            }

            val result = VideoCollectionResult(videoList)
            callback.success(Result(result))
        }

    }

    /**
     * User wants to see more details about the video. Opens the video without autoplay
     *
     * @param video video to be watched
     */
    override fun showVideoDetails(video: Video) {
        playVideo(video, autoplay = false)
    }

    /**
     * User has clicked on the video to play
     *
     * @param video to play
     */
    override fun playVideo(video: Video) {
        playVideo(video, autoplay = true)
    }

    /**
     * Internal function which triggers the actual playing of the video through YouTube
     *
     * @param video to play
     * @param autoplay whether autoplay is set or not
     */
    private fun playVideo(video: Video, autoplay: Boolean) {
        // Any result other than SUCCESS, such as the YouTube service being missing or out of date,
        // falls through to the toast instead of launching the player.
        if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(context) == YouTubeInitializationResult.SUCCESS) {
            // Start playing YouTube video
            val intent =
                YouTubeStandalonePlayer.createVideoIntent(
                    context,
                    ICYouTube.googleApiKey,
                    video.id,
                    0, autoplay, false)

            // The listener fires before the player activity is launched, so it runs even if the
            // launch itself fails.
            videoStartedListener?.videoStarted(video)

            // Launching through the fragment sends the result to that fragment's onActivityResult
            // instead of the activity's.
            if ( fragment != null ) {
                context.startActivityFromFragment(
                    fragment!!, intent, YOUTUBE_ACTIVITY_REQUEST_CODE
                )
            } else {
                // Results come back under YOUTUBE_ACTIVITY_REQUEST_CODE, so the receiving screen
                // has to match on that code.
                context.startActivityForResult(intent, YOUTUBE_ACTIVITY_REQUEST_CODE)
            }

        } else {
            Toast.makeText(context, context.getString(R.string.vid_yt2_could_not_play), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Collection has been destroyed
     */
    override fun clear() {}

    /**
     * Listener interface for when a video starts playing.
     */
    interface OnVideoStarted {
        fun videoStarted(video : Video)
    }

    companion object {
        /**
         * Request code to be used when starting the YouTube player, so we can handle the response
         * back
         */
        const val YOUTUBE_ACTIVITY_REQUEST_CODE = 13081
    }

}
