/*
 * Decides whether a chosen stream video may play and reports the outcome through the callback.
 * playVideo looks up the stream URL and broadcasts a click event. Free videos that need no login
 * succeed at once. Otherwise a token is fetched, plus a session for the stream when a session
 * repository is given, off the UI thread, and success or a classified error is delivered on the UI
 * scheduler.
 */
package com.cysanix.video.stream

import android.annotation.SuppressLint
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.models.BroadcastEvent
import com.cysanix.video.core.VideoInteractor
import com.cysanix.video.stream.core.data.main.LiveStreamRepository
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.core.data.session.StreamSdkSessionRepository
import com.cysanix.video.stream.core.models.StreamVideo
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class StreamVideoInteractor(
    private val liveStreamRepository: LiveStreamRepository,
    private val trackingBroadcaster: TrackingBroadcaster,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val callback: StreamVideoOnPlayCallback,
    private val streamSdkSessionRepository: StreamSdkSessionRepository?
) : VideoInteractor<StreamVideo> {

    interface StreamVideoOnPlayCallback {
        fun onPlayVideoSuccess(streamUrl: String, streamId: String, isFree: Boolean = false, videoTitle: String? = "", videoId: String? = "")
        fun onSubscriptionRequired()
        fun onEntitlementRequired()
        fun onLoginError(throwable: Throwable)
    }

    /**
     * Holds the pending token request so the next playVideo can cancel it; the free path leaves it
     * unchanged.
     */
    private var disposable: Disposable? = null

    override fun showVideoDetails(video: StreamVideo) {
        playVideo(video)
    }

    @SuppressLint("CheckResult")
    override fun playVideo(video: StreamVideo) {
        // Cancels any earlier request so a stale result cannot reach the callback after a newer
        // video is chosen.
        disposable?.dispose()

        val streamId = video.streamId
        val streamUrl = liveStreamRepository.getVideoStreamUrl(streamId)
        trackingBroadcaster.broadcast(BroadcastEvent("Video", "Clicked", streamId, "", 0.0))

        // Free videos skip the token step only while the repository does not demand login for
        // them.
        if (video.free && !liveStreamRepository.requiresLoginOnFreeVideos) {
            callback.onPlayVideoSuccess(streamUrl, streamId, video.free, video.title, video.id)
        } else {
            if (streamSdkSessionRepository != null) {
                // The session is requested only after the token succeeds, and a failure in either
                // step reaches the error handler.
                disposable = liveStreamRepository.getToken()
                    .flatMap { streamSdkSessionRepository.getKSession(streamId) }
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe({
                        callback.onPlayVideoSuccess(streamUrl, streamId, video.free, video.title, video.id)
                    }, { throwable ->
                        if (throwable is MainStreamContract.StreamInvalidSubscriptionException) {
                            callback.onSubscriptionRequired()
                        } else if (throwable is MainStreamContract.StreamNoEntitlementException) {
                            callback.onEntitlementRequired()
                        } else {
                            callback.onLoginError(throwable)
                        }
                    })
            } else {
                // Without a session repository, every token failure is reported as a login error.
                disposable = liveStreamRepository.getToken()
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe({
                        callback.onPlayVideoSuccess(streamUrl, streamId, video.free, video.title, video.id)
                    }, {
                        callback.onLoginError(it)
                    })
            }
        }
    }
}
