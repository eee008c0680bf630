/*
 * Builds the Kaltura player configuration for one entry and reports playback to a tracking
 * broadcaster. getPlayerConfig publishes a KPPlayerConfig through kpPlayerConfig, with a ks value
 * taken from the constructor or fetched from sessionRepository on ioScheduler. The start, complete
 * and stop callbacks update shared tracking fields and send one event per call. A summary is sent
 * on completion, or when the view model is cleared if playback never completed. Clearing also
 * disposes any pending fetch.
 */
package com.cysanix.video.stream.ui.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import timber.log.Timber
import com.incrowd.icutils.utils.toFormattedString
import com.incrowd.icutils.utils.ui.UIEvent
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.models.BroadcastAudioVisual
import com.cysanix.tracker.core.models.BroadcastEvent
import com.cysanix.video.stream.core.ICStreamSdk
import com.cysanix.video.stream.core.data.session.StreamSdkSessionRepository
import com.kaltura.playersdk.KPPlayerConfig
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import java.util.Date

class StreamSdkPlayerViewModel(
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val trackingBroadcaster: TrackingBroadcaster,
    private val isLive: Boolean,
    private val entryId: String,
    private val izSession: String?,
    private val contentName: String?,
    private val kSession: String?,
    private val sessionRepository: StreamSdkSessionRepository

) : ViewModel() {

    var kpPlayerConfig = MutableLiveData<KPPlayerConfig>()
    val genericErrorLiveData = MutableLiveData<UIEvent<String>>()

    private var trackingStartPlaybackPosition = 0.0
    private var trackingEndPlaybackPosition = 0.0
    private var trackingDuration = 0.0
    /**
     * Set at construction and reset only when playback restarts after a completion.
     */
    private var trackingStartedPlayingTimeStamp = Date().getTimestamp()
    /**
     * Set by onVideoCompleted and cleared by a restart. It stops onVideoStopped from overwriting
     * the end position and prevents a second summary in onCleared.
     */
    private var videoCompleted = false
    private var isFirstStart = true

    private val disposables = CompositeDisposable()

    companion object {
        const val CONTENT_PROVIDER = "Stream"
    }

    fun getPlayerConfig() {
        val kpPlayerConfig = KPPlayerConfig(
            ICStreamSdk.serverUrl,
            ICStreamSdk.configId,
            ICStreamSdk.partnerId
        )

        kpPlayerConfig.setEntryId(entryId)

        izSession?.let {
            kpPlayerConfig.addConfig("izsession", it)
        }

        // An empty ks counts as absent and falls through to the repository fetch.
        if (!kSession.isNullOrEmpty()) {
            kpPlayerConfig.addConfig("ks", kSession)
            this.kpPlayerConfig.postValue(kpPlayerConfig)
        } else {
            // Get KSession and use as Configuration Parameter for the KPPlayerConfig
            disposables.add(sessionRepository.getKSession(entryId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doFinally(Action {
                    // doFinally runs after success or error, so the config is still posted without
                    // ks when the fetch fails.
                    this.kpPlayerConfig.postValue(kpPlayerConfig)
                } )
                .subscribe({
                    // Add KSession to player init params if not null or empty
                    if (!it.isNullOrEmpty()) {
                        kpPlayerConfig.addConfig("ks", it)
                    }
                }, {
                    Timber.e(it)
                    // setValue is used directly because observeOn has already moved this callback
                    // to uiScheduler.
                    genericErrorLiveData.setValue(UIEvent(it.message ?: ""))
                })
            )
        }
    }

    /**
     * Example: a first start at 12.0 of 300.0 records start 12.0 and duration 300.0. A later start
     * after a pause changes nothing, but a start after completion opens a new session with a fresh
     * timestamp.
     */
    fun onVideoStarted(currentPlaybackTime: Double?, durationSec: Double?) {
        if (isFirstStart) {
            trackingStartPlaybackPosition = currentPlaybackTime ?: 0.0
            trackingDuration = durationSec ?: 0.0
            isFirstStart = false
        } else if (videoCompleted) {
            trackingStartedPlayingTimeStamp = Date().getTimestamp()
            trackingStartPlaybackPosition = currentPlaybackTime ?: 0.0
            trackingDuration = durationSec ?: 0.0
            videoCompleted = false
        }
        sendBroadcast("Started")
    }

    fun onVideoCompleted(currentPlaybackTime: Double?) {
        trackingEndPlaybackPosition = currentPlaybackTime ?: 0.0
        videoCompleted = true
        // The summary goes out immediately, so onCleared skips it later.
        sendAudioVisualBroadcast()
        sendBroadcast("Completed")
    }

    fun onVideoStopped(currentPlaybackTime: Double?) {
        // After completion, the end position stays at the value recorded when the video completed.
        if (!videoCompleted) {
            trackingEndPlaybackPosition = currentPlaybackTime ?: 0.0
        }
        sendBroadcast("Stopped")
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        // Covers leaving mid-playback, where the end position comes from the last onVideoStopped.
        if (!videoCompleted) {
            sendAudioVisualBroadcast()
        }
    }

    private fun Date.getTimestamp(): String {
        return this.toFormattedString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    private fun sendBroadcast(action: String) {
        trackingBroadcaster.broadcast(
            BroadcastEvent(
                if (isLive) "Live Video" else "Video",
                action,
                entryId,
                "",
                0.0
            )
        )
    }

    private fun sendAudioVisualBroadcast() {
        // The end position is truncated before comparison. For example, 0.8 becomes 0, so no
        // summary is sent.
        if (trackingEndPlaybackPosition.toLong() > 0) {
            trackingBroadcaster.broadcast(
                BroadcastAudioVisual(
                    entryId,
                    CONTENT_PROVIDER,
                    contentName,
                    if (isLive) "Live Video" else "Video",
                    if (isLive) null else trackingDuration.toLong(),
                    trackingStartedPlayingTimeStamp,
                    Date().getTimestamp(),
                    trackingStartPlaybackPosition.toLong(),
                    trackingEndPlaybackPosition.toLong()
                )
            )
        }
    }
}
