/*
 * Plays a stream in a fullscreen ExoPlayer view, with the playback setup driven by a view model.
 * onCreate builds the view model from intent extras, subscribes to its error, prepareMedia,
 * showVideo and showUsername LiveData, and configures the player view. When prepareMedia emits, a
 * DASH player with DRM or a plain HLS player is built and attached to the view. Lifecycle
 * callbacks keep the playback position in milliseconds so onResume can seek back, and several
 * callbacks copy timestamps and progress in seconds into viewModel.videoTrackingModel.
 */
package com.cysanix.video.stream.ui.video

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.incrowd.icutils.utils.formatDateTime
import com.incrowd.icutils.utils.showToast
import com.cysanix.tracker.core.TrackingManager
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.core.data.video.StreamVideoRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import kotlin.math.roundToLong

import com.google.android.exoplayer2.ui.SimpleExoPlayerView

import timber.log.Timber

class StreamVideoActivity : AppCompatActivity() {

    private lateinit var viewModel: StreamVideoViewModel

    /**
     * Each access runs findViewById again instead of caching the view, and several callers treat
     * video_player as non-null, so the layout has to contain this id.
     */
    private val video_player get() = findViewById<SimpleExoPlayerView>(R.id.video_player)
    private val vid__stream_blacklist_layout get() = findViewById<View>(R.id.vid__stream_blacklist_layout)
    private val vid__stream_username get() = findViewById<View>(R.id.vid__stream_username)

    companion object {
        // Handed back to the caller through setResult in observeError, only when the error is a
        // StreamInvalidSubscriptionException.
        const val RESULT_CODE_INVALID_SUBSCRIPTION = 400

        const val STREAM_ACTIVITY_REQUEST_CODE = 0

        // Keys read in createViewModel. The string extras fall back to "", except EXTRA_DRM_URL,
        // which reaches the repository as null when absent. The boolean extras default to false.
        const val EXTRA_STREAM_ID = "stream_id"
        const val EXTRA_STREAM_URL = "stream_url"
        const val EXTRA_LIVE_VIDEO = "live_video"
        const val EXTRA_IS_VIDEO_FREE = "video_free"
        const val EXTRA_DRM_URL = "drm_url"

        // Read in onCreate to fill videoId and programName in the tracking model, with "" when
        // absent.
        const val EXTRA_VIDEO_ID = "video_id"
        const val EXTRA_VIDEO_TITLE = "video_title"

        // Bundle key for the player position in milliseconds, written in onSaveInstanceState and
        // read in onRestoreInstanceState.
        const val ELAPSED = "elapsed"
    }

    override fun onCreate(initialState: Bundle?) {
        super.onCreate(initialState)
        setContentView(R.layout.vid__video_activity)
        // The view model has to exist before the observe calls and the tracking copy below,
        // because they all read fields from it.
        createViewModel()
        observeError()
        observeSession()
        observeShowVideo()
        observeShowUsername()
        initVideoPlayer()
        viewModel.videoTrackingModel = viewModel.videoTrackingModel.copy(
            videoId = intent.getStringExtra(EXTRA_VIDEO_ID) ?: "",
            programName = intent.getStringExtra(EXTRA_VIDEO_TITLE) ?: ""
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
        // elapsed is set by onSaveInstanceState or onRestoreInstanceState. The seek is skipped
        // when no player is attached yet.
        if (viewModel.elapsed != null) {
            val elapsed = viewModel.elapsed!!.toLong()
            video_player.player?.seekTo(elapsed)
        }
        val currentDateTime = Calendar.getInstance().time
        val dateTimeString = currentDateTime.formatDateTime("yyyy-MM-dd'T'HH:mm:ss.000'Z'")
        // startProgress uses Long division, so it truncates. For example, a position of 95500 ms
        // gives 95.
        viewModel.videoTrackingModel = viewModel.videoTrackingModel.copy(
            startTime = dateTimeString,
            startProgress = video_player.player?.currentPosition?.div(1000) ?: 0
        )
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // The position goes to both the Bundle and the view model, so it is available after a
        // rotation (where the view model is kept) as well as after the activity is recreated from
        // the Bundle. It is 0 when no player exists.
        savedInstanceState.putLong(ELAPSED, video_player.player?.currentPosition ?: 0)
        viewModel.elapsed = video_player.player?.currentPosition ?: 0
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // getLong gives 0 when the key is missing. elapsed stays null when there is no Bundle, so
        // onResume does not seek.
        viewModel.elapsed = savedInstanceState?.getLong(ELAPSED)
    }

    override fun onPause() {
        super.onPause()
        video_player.player?.playWhenReady = false
    }

    override fun onStop() {
        super.onStop()
        // Progress here uses float division and roundToLong, so 95500 ms becomes 96, whereas
        // startProgress in onResume truncates to 95. Both values are 0 when no player exists.
        viewModel.videoTrackingModel = viewModel.videoTrackingModel.copy(
            videoTime = video_player?.player?.duration?.toFloat()?.div(1000)?.roundToLong() ?: 0L,
            videoProgress = video_player.player?.currentPosition?.toFloat()?.div(1000)?.roundToLong() ?: 0L
        )
        // The tracking values are copied before the player is stopped and before the view model is
        // told about it.
        video_player?.player?.stop()
        viewModel.onVideoStopped()
    }

    override fun onDestroy() {
        // Releases the player's decoders and network resources before the activity is torn down.
        video_player?.player?.release()
        super.onDestroy()
    }

    private fun createViewModel() {
        // The view model does work on the io scheduler and delivers results on the main thread.
        // Its repository is built from the intent extras.
        val viewModelFactory = StreamVideoViewModelFactory(
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            StreamVideoRepository(
                intent.getStringExtra(EXTRA_STREAM_ID) ?: "",
                intent.getStringExtra(EXTRA_STREAM_URL) ?: "",
                intent.getBooleanExtra(EXTRA_LIVE_VIDEO, false),
                intent.getBooleanExtra(EXTRA_IS_VIDEO_FREE, false),
                intent.getStringExtra(EXTRA_DRM_URL)
            ),
            TrackingManager.getTrackingManager()
        )
        // ViewModelProviders returns the existing instance after a configuration change, so the
        // factory only matters on first creation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StreamVideoViewModel::class.java)
    }

    private fun initVideoPlayer() {
        val child = video_player

        // The controller is enabled once playback is ready.
        child.useController = false

        // Hides the status and navigation bars in sticky immersive mode, so they reappear only
        // briefly after a swipe.
        child.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun observeError() {
        // Every error is logged and ends the activity. Only an invalid subscription sets a result
        // code; anything else shows a generic toast.
        viewModel.error.observe(this, Observer {
            Timber.e(it)
            if (it is MainStreamContract.StreamInvalidSubscriptionException) {
                setResult(RESULT_CODE_INVALID_SUBSCRIPTION)
            } else {
                showToast(getString(R.string.vid_stream_generic_error_message))
            }
            finish()
        })
    }

    private fun observeSession() {
        // Null emissions are ignored. The view model is told playback started only after the
        // player has been built.
        viewModel.prepareMedia.observe(this, Observer { streamPlaybackWrapper ->
            if (streamPlaybackWrapper != null) {
                prepareMedia(streamPlaybackWrapper.drmVideo, streamPlaybackWrapper.streamUrl)
                viewModel.onVideoStarted()
            }
        })
    }

    private fun observeShowVideo() {
        viewModel.showVideo.observe(this, Observer { showVideo ->
            vid__stream_blacklist_layout?.visibility = if (showVideo == true) View.GONE else View.VISIBLE
        })
    }

    private fun observeShowUsername() {
        viewModel.showUsername.observe(this, Observer { showUsername ->
            vid__stream_username?.visibility = if (showUsername == true) View.VISIBLE else View.GONE
        })
    }

    private fun prepareMedia(isDrm: Boolean, streamUrl: String) {
        // Produces DataSource instances through which media data is loaded.
        val dataSourceFactory = DefaultHttpDataSourceFactory(
            Util.getUserAgent(this, packageName),
        null,
        60000,
        30000,
        true
        )

        // The player of an earlier session (a resume or the replayed session after a rotation) is
        // released before its replacement is built.
        video_player.player?.release()

        // A DRM stream is loaded as DASH through a DRM-aware renderer. Anything else is loaded as
        // HLS.
        val player = if (isDrm) {
            getDrmPlayer(dataSourceFactory, streamUrl)
        } else {
            getNormalPlayer(dataSourceFactory, streamUrl)
        }

        player?.addListener(
            object : ExoPlayer.EventListener {
                override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {
                    // Do nothing
                }

                override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
                    // Do nothing
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                    // Do nothing
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        // Turns on the controller that initVideoPlayer disabled. Being ready
                        // without playWhenReady means playback is paused, so the current progress
                        // and stop time are recorded.
                        ExoPlayer.STATE_READY -> {
                            video_player.useController = true
                            if (!playWhenReady) {
                                viewModel.videoTrackingModel = viewModel.videoTrackingModel.copy(
                                    videoProgress = video_player.player?.currentPosition?.toFloat()?.div(1000)?.roundToLong() ?: 0L,
                                    stopTime = Calendar.getInstance().time.formatDateTime("yyyy-MM-dd'T'HH:mm:ss.000'Z'")
                                )
                            }
                        }
                        ExoPlayer.STATE_ENDED -> {
                            // On STATE_ENDED, only a position at or past the duration counts as
                            // completion. In that case the view model is notified and the final
                            // progress and stop time are recorded.
                            if (isVideoCompleted()) {
                                viewModel.onVideoCompleted()
                            }
                            if (isVideoCompleted()) {
                                viewModel.videoTrackingModel = viewModel.videoTrackingModel.copy(
                                    videoProgress = video_player.player?.currentPosition?.toFloat()?.div(1000)?.roundToLong() ?: 0,
                                    stopTime = Calendar.getInstance().time.formatDateTime("yyyy-MM-dd'T'HH:mm:ss.000'Z'")
                                )
                            }
                        }
                    }
                }

                override fun onPlayerError(e: ExoPlaybackException?) {
                    // Routes playback failures into the view model's error LiveData, so
                    // observeError shows a toast and finishes the activity.
                    viewModel.error.setValue(e)
                }

                override fun onPositionDiscontinuity() {
                    // Do nothing
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
                    // Do nothing
                }
            }
        )
        // Starts playback as soon as the source is prepared. The player is then attached to the
        // view, which is also where later calls to video_player.player find it.
        player?.playWhenReady = true
        video_player.player = player
    }

    private fun getNormalPlayer(
        dataSourceFactory: DefaultHttpDataSourceFactory,
        streamUrl: String
    ): SimpleExoPlayer? {

        // A selector with its default selection factory, not the adaptive bandwidth-based one used
        // for DRM playback.
        val trackSelectionFactory = DefaultTrackSelector()
        // HLS source with no event handler and no listener, loading through the shared HTTP data
        // source factory.
        val hlsSource = HlsMediaSource(Uri.parse(streamUrl),
            dataSourceFactory,
            null,
            null)

        val normalPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelectionFactory)
        normalPlayer.prepare(hlsSource)
        return normalPlayer
    }

    private fun getDrmPlayer(
        dataSourceFactory: DefaultHttpDataSourceFactory,
        streamUrl: String
    ): SimpleExoPlayer? {
        // The view model builds the DRM session manager and receives the same data source factory
        // used for the media.
        val drmSessionManager: DefaultDrmSessionManager<FrameworkMediaCrypto> =
            viewModel.getDrmSessionManager(dataSourceFactory)

        val bandwidthMeter = DefaultBandwidthMeter()
        // Chooses video quality adaptively from the bandwidth meter's throughput estimates.
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        // The renderers factory carries the DRM session manager, so the decoders can play
        // encrypted content.
        val drmRendererFactory = DefaultRenderersFactory(
            this,
            drmSessionManager)

        // DASH source with no event handler and no listener. Manifests and chunks both load
        // through dataSourceFactory.
        val dashSource =
            DashMediaSource(Uri.parse(streamUrl),
                dataSourceFactory, DefaultDashChunkSource.Factory(dataSourceFactory), null, null)

        val player = ExoPlayerFactory.newSimpleInstance(drmRendererFactory, trackSelector)
        player.prepare(dashSource)

        return player
    }

    /**
     * With no player, this compares 0 >= 1, which is false. With position 120000 and duration
     * 120000, it returns true.
     */
    private fun isVideoCompleted() =
        (video_player.player?.currentPosition ?: 0) >= (video_player.player?.duration ?: 1)
}
