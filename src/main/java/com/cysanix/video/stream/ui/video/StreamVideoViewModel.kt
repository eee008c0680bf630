/*
 * Prepares a stream for playback and reports viewing events to the tracker. resume() gets a
 * session when one is needed, saves it in the repository, and then publishes showVideo and a
 * player wrapper built from the repository's DRM flag and final URL. The screen observes these
 * LiveData fields and error. It fills videoTrackingModel while the video plays, and onVideoStopped
 * sends that model as a complete viewing record.
 */
package com.cysanix.video.stream.ui.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.models.BroadcastAudioVisual
import com.cysanix.tracker.core.models.BroadcastEvent
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.data.video.StreamVideoRepository
import com.cysanix.video.stream.core.models.StreamVideoPlayerWrapper
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** What the player reports of one viewing: the stream, its length, and where and when it was started and stopped. */
data class VideoTrackingModel(
    val videoId: String = "",
    val programName: String = "",
    val startTime: String = "",
    val stopTime: String = "",
    val startProgress: Long = 0,
    val videoProgress: Long = 0,
    val videoTime: Long = 0
)

class StreamVideoViewModel(
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: StreamVideoRepository,
    private val trackingBroadcaster: TrackingBroadcaster
) : ViewModel() {

    /**
     * This receives any failure from the session fetch. When it fails, no media is shown.
     */
    val error = MutableLiveData<Throwable>()
    val prepareMedia = MutableLiveData<StreamVideoPlayerWrapper>()
    val showVideo = MutableLiveData<Boolean>()
    val showUsername = MutableLiveData<Boolean>()

    /**
     * The screen fills this while the video plays. onVideoStopped reads it.
     */
    var videoTrackingModel = VideoTrackingModel()
    var elapsed: Long? = null

    private val disposables = CompositeDisposable()

    /**
     * Prepares the stream on each resume (the player is stopped in onStop): with a session first,
     * unless the video is free and needs neither login nor a session.
     */
    fun resume() {
        // A paid video, or a free one that requires login, goes through token and then session. A
        // free video with no login but requiresKSessionOnFreeVideos gets a session without a
        // token. Any other video needs no session.
        val session: Single<String>? = when {
            !repository.isFree || repository.requiresLoginOnFreeVideos ->
                repository.getToken().flatMap { repository.getSession(it, repository.getTokenType()) }
            ICStreamVideo.requiresKSessionOnFreeVideos -> repository.getSession()
            else -> null
        }
        if (session == null) {
            showMedia()
            return
        }
        // Each resume adds a new fetch, and all of them are disposed in onCleared.
        disposables.add(session
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                // The session is saved before showMedia builds the wrapper from the repository.
                repository.kSession = it
                showMedia()
            }, { error.value = it }))
    }

    private fun showMedia() {
        // The video is made visible before the media is handed over for preparation.
        showVideo.value = true
        prepareMedia.value = StreamVideoPlayerWrapper(repository.isDrmVideo(), repository.streamUrlFinal)
    }

    /**
     * This uses Widevine, with license requests sent to the repository's drmUrl through the
     * caller's HTTP factory. The three trailing nulls leave out the optional extras.
     */
    fun getDrmSessionManager(dataSourceFactory: HttpDataSource.Factory): DefaultDrmSessionManager<FrameworkMediaCrypto> =
        DefaultDrmSessionManager(C.WIDEVINE_UUID, FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID),
            HttpMediaDrmCallback(repository.drmUrl, dataSourceFactory), null, null, null)

    fun onVideoStarted() = sendBroadcast("Started")

    fun onVideoCompleted() = sendBroadcast("Completed")

    /**
     * A stop sends the plain event and also the full viewing record.
     */
    fun onVideoStopped() {
        sendBroadcast("Stopped")
        trackingBroadcaster.broadcast(
            BroadcastAudioVisual(
                videoTrackingModel.videoId,
                CONTENT_PROVIDER,
                videoTrackingModel.programName,
                contentType(),
                if (repository.isLive) null else videoTrackingModel.videoTime,
                videoTrackingModel.startTime,
                videoTrackingModel.stopTime,
                videoTrackingModel.startProgress,
                videoTrackingModel.videoProgress
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * The same live flag sets the type label for both the events and the viewing record.
     */
    private fun contentType() = if (repository.isLive) "Live Video" else "Video"

    private fun sendBroadcast(action: String) {
        trackingBroadcaster.broadcast(BroadcastEvent(contentType(), action, repository.streamId, "", 0.0))
    }

    companion object {
        const val CONTENT_PROVIDER = "Stream"
    }
}
