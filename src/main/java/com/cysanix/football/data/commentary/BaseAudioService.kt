/*
 * A subclass supplies doInjection, which onCreate calls to fill eventBus and trackingService.
 * startPlayback sets playWhenReady and logs a Start event. Any player error goes through
 * handleError to onStreamUnavailable, which posts LiveAudioNoStreamEvent and stops the service.
 * onDestroy releases the player and logs Stop only when one existed.
 */
package com.cysanix.football.data.commentary

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.cysanix.bus.RxBus
import com.cysanix.football.data.tracking.TrackingService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import javax.inject.Inject

/**
 * Base of the live audio commentary services: the subclass finds the stream and prepares [player]; this plays it,
 * tracks it under [trackingLabel] and reports on the bus when there is no stream.
 */
abstract class BaseAudioService : Service(), ExoPlayer.EventListener {

    @Inject
    lateinit var eventBus: RxBus

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Null until a subclass assigns it; startPlayback then changes nothing but still logs a Start
     * event.
     */
    var player: SimpleExoPlayer? = null

    abstract val trackingLabel: String

    abstract fun doInjection()

    abstract fun initialiseMediaPlayer()

    /**
     * Returning null means the service can be started but not bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Runs before any other use of the lateinit fields, which throw if a subclass leaves them
        // unset.
        doInjection()
    }

    fun startPlayback() {
        player?.playWhenReady = true
        onPlaybackStarted()
    }

    fun onPlaybackStarted() {
        trackingService.trackEvent("Live Audio", "Start", trackingLabel)
    }

    fun onStreamUnavailable() {
        eventBus.post(LiveAudioNoStreamEvent())
        stopSelf()
    }

    fun handleError() {
        onStreamUnavailable()
    }

    override fun onPlayerError(error: ExoPlaybackException?) {
        handleError()
    }

    override fun onDestroy() {
        player?.let {
            it.release()
            trackingService.trackEvent("Live Audio", "Stop", trackingLabel)
        }
        // Cleared so a later startPlayback or onDestroy finds no released player.
        player = null
        super.onDestroy()
    }

    /**
     * These listener callbacks are required by ExoPlayer.EventListener and do nothing here.
     */
    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity() {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }
}
