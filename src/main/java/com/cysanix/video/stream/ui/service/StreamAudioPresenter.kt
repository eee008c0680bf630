/*
 * Connects one audio stream's setup and playback events to its view. init stores the URL and id in
 * the shared repository, then streamUrl() fetches a session when one is needed and hands the URL
 * to the view. Player state changes and errors go back to the view, and a failure can be retried
 * through scheduleRestart after a fixed delay. A phone listener pauses playback during calls and
 * resumes it afterwards. clear() must be called to cancel any pending fetch or restart.
 */
package com.cysanix.video.stream.ui.service

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.data.data.StreamAudioContract
import com.cysanix.video.stream.core.data.data.StreamAudioRepository
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

private const val RESTART_DELAY_SECONDS = 5L

internal class StreamAudioPresenter(
    private val view: StreamAudioContract.View,
    private val streamAudioRepository: StreamAudioRepository,
    private val workScheduler: Scheduler,
    private val resultScheduler: Scheduler
) : StreamAudioContract.Presenter, ExoPlayer.EventListener {

    private val disposables = CompositeDisposable()
    /**
     * True only while playback is paused by this listener, so a call never resumes audio that the
     * user had paused.
     */
    private var pausedForCall = false

    /**
     * A ringing call pauses playback, and going off-hook during that call does not pause it again.
     * When the phone returns to idle, playback resumes once.
     */
    override val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                if (pausedForCall) {
                    pausedForCall = false
                    view.play()
                }
            } else if (!pausedForCall) {
                pausedForCall = true
                view.pause()
            }
        }
    }

    override fun init(url: String?, audioId: String?) {
        // Null inputs are stored as empty strings, so streamUrl() never reads a null.
        streamAudioRepository.streamUrl = url ?: ""
        streamAudioRepository.streamId = audioId ?: ""
        // Any failure, whether in the token, the session or the URL, is sent to the same
        // onSessionError that player errors use.
        disposables.add(streamUrl().subscribe({ view.initialiseMediaPlayer(it) }, { view.onSessionError(it) }))
    }

    /** The stream's URL, with a session for this audio first when the stream needs one. */
    private fun streamUrl(): Single<String> {
        // The session is stored in the repository before the URL is emitted, so it is in place by
        // the time the view starts the player.
        val url = if (ICStreamVideo.requiresKSessionOnFreeAudio) {
            streamAudioRepository.getToken()
                .flatMap { streamAudioRepository.getSession(it, streamAudioRepository.getTokenType()) }
                .map {
                    streamAudioRepository.kSession = it
                    streamAudioRepository.streamUrl
                }
        } else {
            // The URL is read lazily, when the Single is subscribed on workScheduler, not when
            // streamUrl() is called.
            Single.fromCallable { streamAudioRepository.streamUrl }
        }
        // Work runs on workScheduler and the result arrives on resultScheduler, which is where the
        // view callbacks run.
        return url.subscribeOn(workScheduler).observeOn(resultScheduler)
    }

    override fun scheduleRestart() {
        // The view is told at once. The new URL follows after 5 seconds.
        view.onRequestRestart()
        // Each call starts its own timer, and clear() cancels every pending one. The delayed fetch
        // gets a new session when one is required, through streamUrl().
        disposables.add(Single.timer(RESTART_DELAY_SECONDS, TimeUnit.SECONDS, workScheduler)
            .flatMap { streamUrl() }
            .subscribe({ view.onRestartSuccess(it) }, { view.onRestartError(it) }))
    }

    override fun clear() {
        // clear() leaves the composite usable, so init or a restart can add work after it.
        disposables.clear()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // STATE_IDLE and playWhenReady are ignored.
        when (playbackState) {
            ExoPlayer.STATE_BUFFERING -> view.onPlayerStateBuffering()
            ExoPlayer.STATE_READY -> view.onPlayerStateReady()
            ExoPlayer.STATE_ENDED -> view.onPlayerStateEnded()
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        view.onSessionError(error)
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?) {}

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onPositionDiscontinuity() {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
}
