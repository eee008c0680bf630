/*
 * Plays one on-demand video or live stream with ExoPlayer, using a Widevine-protected DASH source
 * or an HLS source depending on the intent extras. onCreate reads the intent into video and
 * liveStream. onResume asks kSession to start a session, and its callback stores izSession, builds
 * the player through prepareMedia and, for most live streams, polls StreamDrmRepo for blackout
 * state. The player listener enables the controls and play button the first time the player is
 * ready, and playVideo then starts playback and records a tracking event. A Handler-driven
 * show/hide pair switches immersive system UI, but hiding takes effect only in landscape;
 * changeConfig resizes the views for each orientation.
 */
package com.cysanix.football.ui.videos.view

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.MediaSource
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
import com.google.android.material.snackbar.Snackbar
import com.cysanix.football.databinding.ActivityVideoBinding
import com.cysanix.football.di.ActivityComponent
import com.cysanix.football.data.rx.schedulers.Schedulers
import com.cysanix.football.data.tracking.TrackingService
import com.cysanix.football.data.videos.KSession
import com.cysanix.football.data.videos.StreamDrmRepo
import com.cysanix.football.data.videos.model.Video
import com.cysanix.football.ui.common.view.BaseActivity
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import timber.log.Timber
import uk.co.tallevel.fli.huddersfield.R

class VideoActivity : BaseActivity() {

    @Inject lateinit var schedulers: Schedulers
    @Inject lateinit var streamDrmRepo : StreamDrmRepo
    @Inject lateinit var trackingService: TrackingService
    @Inject lateinit var kSession: KSession

    /**
     * Every delayed UI runnable is posted on this Handler, so show() and hide() can cancel the
     * other's pending second half before posting their own.
     */
    private val mHideHandler = Handler()
    /**
     * Assigned in onCreate; the runnables and show() dereference it with !!, so none of them may
     * run before onCreate.
     */
    private var mContentView: View? = null
    /**
     * Posted 300 ms after hide(); the immersive-sticky and hide flags remove the status and
     * navigation bars, while LAYOUT_STABLE keeps the content from resizing as the bars go.
     */
    private val mHidePart2Runnable = object: Runnable {
        override fun run() {
            // Delayed removal of status and navigation bar
            mContentView!!.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }


    }
    /**
     * Posted 300 ms after show() to bring the action bar back once the system bars are visible.
     */
    private val mShowPart2Runnable = object: Runnable {
        override fun run() {
            supportActionBar?.show()
        }
    }
    /**
     * Whether the system UI is currently shown; toggle() reads it to pick show() or hide().
     */
    private var mVisible: Boolean = false
    /**
     * Posted only by delayedHide, which onPostCreate calls.
     */
    private val mHideRunnable = object: Runnable {
        override fun run() {
            hide()
        }

    }

    private var video: Video? = null
    private var binding: ActivityVideoBinding? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Playback position in milliseconds kept across recreation; it stays null until saved or
     * restored, and both the session callback and onResume seek to it when it is set.
     */
    private var elapsed: Long? = null

    private var liveStream: Boolean = false

    /**
     * Second value passed to callback; it is appended to the DRM license URL and sent to the
     * blackout poll.
     */
    private var izSession: String? = null

    /**
     * Stays true until the player first reaches STATE_READY, so the controller, play button and
     * autoplay setup run once per activity instance.
     */
    private var showPreview: Boolean = true

    override fun doInjections(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video)

        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.appBar?.setExpanded(false)

        mVisible = true
        mContentView = binding?.fullscreenContent

        // Set up the user interaction to manually show or hide the system UI.
        mContentView!!.setOnClickListener(
            object: View.OnClickListener {
                override fun onClick(view: View) {
                    toggle()
                }
            })

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The controller stays off until the player is ready; the listener in prepareMedia turns
        // it on.
        binding?.playerView?.setUseController(false)

        binding?.setStreamStatus(false)

        binding?.setShowBlackout(false)

        // A tap on the preview starts playback only once the player is ready; earlier taps, or
        // taps with no player, do nothing.
        binding?.previewImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                player?.let {
                    if (it.playbackState == ExoPlayer.STATE_READY) {
                        playVideo()
                    }
                }
            }

        })

        if (intent != null && intent.hasExtra("video")) {
            video = intent.getParcelableExtra("video")
        }

        // A stream extra overrides any "video" extra: it builds a Video from the stream id with a
        // fixed title and marks the activity as live, with an optional DRM URL.
        if (intent != null && intent.hasExtra(VideoIntent.STREAM)) {
            val streamId = intent.getStringExtra(VideoIntent.STREAM)
            video = Video(streamId, "Live video")

            if (intent.hasExtra(VideoIntent.DRM_URL)) {
                video?.drmUrl = intent.getStringExtra(VideoIntent.DRM_URL)
            }

            liveStream = true

            binding?.setIsLive(true)
        } else {
            binding?.setIsLive(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // With no player, 0 is saved.
        elapsed = player?.currentPosition ?: 0
        outState.putLong("elapsed", elapsed ?: 0)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // getLong returns 0 for a missing key, so elapsed ends up null only when the bundle itself
        // is null.
        elapsed = savedInstanceState?.getLong("elapsed")
    }

    private fun playVideo() {
        // Comparing with false means that a null binding or an unset playbackLocked also skips
        // playback.
        if(binding?.playbackLocked == false) {

            player?.playWhenReady = true

            binding?.previewImage?.visibility = View.GONE
            binding?.setShowPlayButton(false)
            binding?.setStreamStatus(false)
            binding?.setShowBlackout(false)

            // Live and on-demand starts differ only in tracking category; a missing id is sent as
            // an empty string.
            if (liveStream) {
                trackingService.trackVideoEvent(
                    baseContext.getString(R.string.tracking_category_live_video),
                    baseContext.getString(R.string.se_action_start),
                    video?.id ?: "",
                    video?.title
                )

            } else {
                trackingService.trackVideoEvent(
                    baseContext.getString(R.string.tracking_category_video),
                    baseContext.getString(R.string.se_action_start),
                    video?.id ?: "",
                    video?.title
                )
            }
        }
    }

    /**
     * Handed to kSession.startSession; the third argument is ignored. izSession must be stored
     * before prepareMedia, because the DRM license URL appends it, and the seek must follow
     * prepareMedia so that it acts on the new player.
     */
    private val callback : (String?, String?, Boolean?) -> Unit = { k, i, _ ->
        val blacklistPollPeriod : Long =
            if(getString(R.string.video_provider) == getString(R.string.video_provider_stream)) {
                300L
            } else {
                30L
            }

        izSession = i
        binding?.setIzSession(izSession)
        prepareMedia(k)
        elapsed?.let { player?.seekTo(it) }

        video?.let {
            // Only live streams whose provider is not palace are polled; everything else just
            // clears the blackout overlay.
            if (liveStream && getString(R.string.video_provider) != getString(R.string.video_provider_palace)) {
                // Poll the blackout status periodically
                blacklist = streamDrmRepo.getStreamDrm(izSession ?: "")
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .repeatWhen { watchNotifications : Observable<out Void> ->
                        watchNotifications.delay(blacklistPollPeriod, TimeUnit.SECONDS)
                    }.subscribe(
                        { response ->
                            binding?.setShowBlackout(!response.stats)
                            // Blackout is shown when response.stats is false, independent of
                            // status.
                            binding?.setStreamStatus(response.status)

                            // When response.stats is false the blackout overlay is already shown
                            // above, and the player is paused only if it was set to play.
                            if (!response.stats) {
                                if (player?.playWhenReady == true) {
                                    player?.playWhenReady = false
                                }
                            }
                        }, { err ->
                            Timber.e(
                                "$err :" +
                                        "Error requesting stream blackout"
                            )
                        })
            } else {
                binding?.setShowBlackout(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The orientation layout is reapplied on every resume, because the configuration may have
        // changed while the activity was paused.
        changeConfig(resources.configuration)

        binding?.setVideo(video)
        if(binding?.root != null) {
            // When the token handler is enabled, the session starts only after
            // ensureLinkedInTokenIsValid emits; a failure is only logged, so no session starts and
            // no player is built.
            if (linkedInTokenHandler.isEnabled()) {
                compositeDisposable.add(ensureLinkedInTokenIsValid()
                    .subscribeOn(rx2Schedulers.io())
                    .observeOn(rx2Schedulers.ui())
                    .subscribe( Consumer { _ ->
                        kSession.startSession(video?.id, callback, this::showError)
                    }, Consumer<Throwable> { Timber.e(it) }))
            } else {
                    kSession.startSession(video?.id, callback, this::showError)
            }
        } else {
            Timber.e("binding?.root == null")
            Toast.makeText(baseContext, R.string.video_could_not_load, Toast.LENGTH_LONG).show()
        }

        // This seek reaches only a player kept from an earlier session; a newly built player is
        // seeked inside callback instead.
        elapsed?.let { player?.seekTo(it) }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The player is nulled after release so that later taps and listener calls find no player.
        kSession.endSession()

        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()

        // Playback is paused but the player is kept, so resuming continues from the same state;
        // blackout polling stops and restarts with the next callback.
        player?.playWhenReady = false

        blacklist?.unsubscribe()

        trackingService.trackEvent(
            "Live Video",
            "Stop",
            video?.id ?: ""
        )
    }

    /**
     * Subscription of the blackout poll; each callback run assigns a new one.
     */
    private var blacklist: Subscription? = null

    private fun showError() {
        Toast.makeText(baseContext, R.string.home_video_error_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The kSession parameter shadows the injected field, so inside this method kSession is the
     * string passed from callback.
     */
    private fun prepareMedia(kSession : String? = null) {
        video?.let {
            // DefaultHttpDataSourceFactory with a 60000 ms connect timeout, a 30000 ms read
            // timeout and cross-protocol redirects allowed; the same factory serves manifests,
            // chunks and DRM license requests.
            val dataSourceFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(this, packageName), null, 60000, 30000, true)

            val mediaSource: MediaSource

            // Live streams with a DRM URL get a Widevine DRM session manager, and the license
            // request goes to drmUrl with izSession added as an extra query parameter.
            if (liveStream && it.drmUrl.isNotEmpty()) {
                val drmSessionManager = DefaultDrmSessionManager(
                    C.WIDEVINE_UUID,
                    FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID),
                    HttpMediaDrmCallback(it.drmUrl + "&izsession=" + izSession, dataSourceFactory),
                    null,
                    null, null
                )

                // Create a default TrackSelector
                val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(DefaultBandwidthMeter())
                val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

                // Create the player
                player?.release()
                player = ExoPlayerFactory.newSimpleInstance(DefaultRenderersFactory(this, drmSessionManager), trackSelector)

                // With a blank hls field, the DASH URL is formatted from the endpoint template
                // with the partner id twice, the video id and kSession; otherwise the hls field
                // itself is used as the DASH manifest URL.
                mediaSource = if(it.hls.isBlank()) {
                    val url = String.format(getString(R.string.stream_dash_endpoint),
                        getString(R.string.stream_partner_id),
                        getString(R.string.stream_partner_id),
                        it.id,
                        kSession
                    )
                    DashMediaSource(Uri.parse(url), dataSourceFactory, DefaultDashChunkSource.Factory(dataSourceFactory), null, null)
                } else {
                    DashMediaSource(Uri.parse(it.hls), dataSourceFactory, DefaultDashChunkSource.Factory(dataSourceFactory), null,null)
                }

            } else {

                // The HLS endpoint with a ks query parameter is used when kSession is non-blank
                // and either the provider is not palace or the source is not vimeo. For example,
                // provider palace with source vimeo falls through to the plain hls URL.
                mediaSource = if(!kSession.isNullOrBlank() &&
                    (getString(R.string.video_provider) != getString(R.string.video_provider_palace) ||
                    it.source != getString(R.string.vimeo_source))) {
                    val url = String.format(getString(R.string.stream_hls_endpoint),
                        getString(R.string.stream_partner_id),
                        getString(R.string.stream_partner_id),
                        it.id
                    )

                    HlsMediaSource(Uri.parse("$url?ks=$kSession"), dataSourceFactory, null, null)
                } else {
                    HlsMediaSource(Uri.parse(it.hls), dataSourceFactory, null, null)
                }
                // In the non-DRM path a player is created only once and then reused across calls.
                if (player == null) {
                    player = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector())
                }
            }
            player?.addListener(object : ExoPlayer.EventListener {

                override fun onLoadingChanged(isLoading: Boolean) {

                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {

                }

                // Any playback error clears the blackout overlay and shows an indefinite snackbar
                // instead.
                override fun onPlayerError(error: ExoPlaybackException?) {
                    binding?.let {
                        binding?.setShowBlackout(false)
                        Snackbar.make(
                            it.root,
                            R.string.home_video_error_message,
                            Snackbar.LENGTH_INDEFINITE
                        ).show()
                    }
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // On the first STATE_READY the controls and play button appear, and an
                    // "autoplay" extra of true starts playback straight away.
                    if(playbackState == ExoPlayer.STATE_READY) {
                        if (showPreview) {

                            binding?.playerView?.setUseController(true)
                            binding?.setShowPlayButton(true)

                            showPreview = false

                            if (intent.getBooleanExtra("autoplay", false)) {
                                playVideo()
                            }
                        }
                    }
                }

                override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {

                }

                override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

                }

                override fun onPositionDiscontinuity() {

                }

            })
            // The player is attached to the view before prepare, so the first frames render into
            // it.
            binding?.playerView?.player = player
            player?.prepare(mediaSource)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        changeConfig(newConfig)
    }

    private fun changeConfig(config: Configuration?) {
        if (config != null && config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding?.root?.setBackgroundResource(R.color.material_light_black)
            binding?.appBar?.visibility = View.GONE
            // -1 is MATCH_PARENT, so in landscape the player and the preview fill the screen.
            binding?.playerView?.layoutParams?.height = -1
            binding?.previewImage?.layoutParams?.height = -1
            hide()
        } else {
            binding?.root?.setBackgroundResource(R.color.material_light_white)
            binding?.appBar?.visibility = View.VISIBLE
            binding?.playerView?.layoutParams?.height =
                    resources.getDimensionPixelSize(R.dimen.videos_image_size)
            binding?.previewImage?.layoutParams?.height =
                    resources.getDimensionPixelSize(R.dimen.videos_image_size)
            show()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Hides the system UI 100 ms after creation; hide() has an effect only in landscape.
        delayedHide(100)
    }

    private fun toggle() {
        if (mVisible) {
            hide()
        } else {
            show()
        }
    }

    private fun hide() {
        // In portrait nothing changes, including mVisible, so toggle() keeps calling hide() there.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mVisible = false

            // Cancelling a pending show-part-2 stops the action bar from reappearing after the
            // bars have been hidden.
            mHideHandler.removeCallbacks(mShowPart2Runnable)
            mHideHandler.postDelayed(mHidePart2Runnable, 300)
        }
    }

    @SuppressLint("InlinedApi")
    private fun show() {
        // Show the system bar
        mContentView!!.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        mVisible = true

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable)
        mHideHandler.postDelayed(mShowPart2Runnable, 300)
    }

    private fun delayedHide(delayMillis: Int) {
        // Removing the earlier pending hide means repeated calls restart the delay instead of
        // stacking hides.
        mHideHandler.removeCallbacks(mHideRunnable)
        mHideHandler.postDelayed(mHideRunnable, delayMillis.toLong())
    }
}
