/*
 * Plays a live game's audio as an HLS stream from a service. A start command supplies the live id;
 * with one, initialiseMediaPlayer launches retry on a main-thread scope, which gets the device
 * linked and authenticated, asks the NLS client for the game's audio publish point and gives its
 * path to a new ExoPlayer. Without an id, once the attempt count reaches five, or when an unlinked
 * device has no saved credentials, the service stops itself. An absent stream goes to
 * onStreamUnavailable and a started one to onPlaybackStarted.
 */
package com.cysanix.football.data.commentary

import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.cysanix.football.di.DaggerServiceComponent
import com.cysanix.football.di.ServiceInjectionModule
import com.cysanix.football.data.login.GarlavoLoginRepo
import com.cysanix.football.ui.videos.view.VideoIntentKeys
import com.garlavo.services.request.NLSPublishPointRequest
import com.garlavo.services.response.NLSPublishPointResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GarlavoLiveAudioService : BaseAudioService() {

    @Inject
    lateinit var garlavoLoginRepo: GarlavoLoginRepo

    /**
     * Lateinit, so reading it before a publish point with a non-empty path has been stored throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hls: String

    var liveId = ""
    private var availablePrograms = 0

    // Runs the stream lookup on the main thread, its network calls on IO; cancelled at destroy.
    private val scope = MainScope()

    /**
     * Empty until onStartCommand sets liveId.
     */
    override val trackingLabel: String
        get() = liveId

    override fun doInjection() {
        DaggerServiceComponent.builder().serviceInjectionModule(ServiceInjectionModule(this)).build().inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A missing extra leaves the id empty, and the service then stops at the else branch
        // below.
        liveId = intent?.getStringExtra("liveId") ?: ""
        // Defaults to 0 when the extra is absent or the intent is null.
        availablePrograms = intent?.getIntExtra(VideoIntentKeys.Extras, 0) ?: 0
        // Posted before the id is checked, so a start with an empty id still announces itself.
        eventBus.post(LiveAudioStartedEvent())
        if (liveId.isNotEmpty()) {
            initialiseMediaPlayer()
        } else {
            stopSelf()
        }
        // With START_STICKY the system may restart the service with a null intent; that gives an
        // empty liveId, so the restarted service stops itself.
        return START_STICKY
    }

    override fun initialiseMediaPlayer() {
        // Each call starts a fresh chain at attempt 0, and cancelling the scope in onDestroy ends
        // any chain still pending.
        scope.launch { retry(0) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    // Gives up after five attempts; an unlinked device logs in again with the saved credentials first.
    private suspend fun retry(attempt: Int) {
        // Attempts run from 0 to 4. If authentication fails every time, the chain goes retry(0)
        // through retry(4) and then retry(5) stops the service.
        if (attempt < 5) {
            if (garlavoLoginRepo.nlsClient?.isDeviceLinked == false) {
                if (garlavoLoginRepo.hasCredentials()) {
                    // The login callback retries with attempt + 1; this call returns without
                    // authenticating.
                    garlavoLoginRepo.loginWithSavedCredentials { success ->
                        if (success) {
                            scope.launch { retry(attempt + 1) }
                        }
                    }
                } else {
                    stopSelf()
                }
                return
            }

            // The blocking authentication runs on an IO thread, and its result comes back on the
            // main thread.
            val authenticated = withContext(Dispatchers.IO) { garlavoLoginRepo.authenticateSync() }
            if (authenticated) {
                val request = NLSPublishPointRequest(baseContext, NLSPublishPointRequest.Type.GAME, liveId)
                request.setGs(NLSPublishPointRequest.GameStreamStatus.LIVE)
                request.setAudio(true)
                request.putParam("gt", "256")
                // Suspends, without blocking the main thread, until the publish-point lookup
                // returns; a null client or null response goes to onStreamUnavailable.
                val publishPoint: NLSPublishPointResponse? = withContext(Dispatchers.IO) {
                    garlavoLoginRepo.nlsClient?.getPublishPoint(request)
                }
                if (publishPoint != null) {
                    val path = publishPoint.path
                    // A response with a null or empty path, such as a refusal, has no stream either.
                    if (!path.isNullOrEmpty()) {
                        hls = path
                        // The arguments are a user agent, no transfer listener, a 60 s connect
                        // timeout, a 30 s read timeout and permission for cross-protocol
                        // redirects.
                        val dsFactory = DefaultHttpDataSourceFactory(
                            Util.getUserAgent(this, packageName),
                            null,
                            60000,
                            30000,
                            true
                        )
                        val bandwidthMeter = DefaultBandwidthMeter()
                        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
                        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
                        val renderersFactory = DefaultRenderersFactory(this)

                        // Releases any player left from an earlier start before replacing it, so
                        // two players never hold the stream at once.
                        player?.release()
                        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector)

                        // The null handler and listener mean no media-source events are reported.
                        val videoSource = HlsMediaSource(Uri.parse(hls), dsFactory, null, null)

                        // Set before prepare, so playback begins as soon as enough of the stream
                        // has buffered.
                        player?.playWhenReady = true
                        player?.prepare(videoSource)

                        onPlaybackStarted()
                    } else {
                        onStreamUnavailable()
                    }
                } else {
                    onStreamUnavailable()
                }
            } else {
                retry(attempt + 1)
            }
        } else {
            stopSelf()
        }
    }
}
