/*
 * Plays a live HLS audio stream as a started service, using the player set up by BaseAudioService.
 * onStartCommand reads the stream id from the intent and stops early if it is blank. A LinkedIn
 * user without a valid player token instead gets a token-request broadcast and the service stops.
 * Everyone else goes through KSession.fetchSession, whose success callback builds the HLS URL and
 * then calls initialiseMediaPlayer. The Google client built in onCreate is connected on each start
 * and disconnected, together with the session, in onDestroy.
 */
package com.cysanix.football.data.commentary

import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.cysanix.auth.AuthConfig
import com.cysanix.auth.common.JwtUtils
import com.cysanix.auth.social.ICAuthSocialProvider
import com.cysanix.football.BaseContext
import com.cysanix.football.di.DaggerServiceComponent
import com.cysanix.football.di.ServiceInjectionModule
import com.cysanix.football.data.videos.KSession
import com.cysanix.football.ui.videos.view.VideoIntentKeys
import uk.co.tallevel.fli.huddersfield.R
import javax.inject.Inject

class LiveAudioService : BaseAudioService() {

    @Inject
    lateinit var kSession: KSession

    @Inject
    lateinit var baseContext: BaseContext

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Lateinit, so it must be assigned in onStartCommand before fetchSession is given it. Only the
     * first argument (the session token) is used; the other two are ignored.
     */
    private lateinit var successfulCallback: (ks: String?, izsession: String?, entitled: Boolean?) -> Unit

    /**
     * Stream id taken from the start intent; it also serves as the tracking label, which is empty
     * while this is null.
     */
    var stream: String? = null

    private var googleApiClient: GoogleApiClient? = null

    /**
     * Filled in by successfulCallback just before initialiseMediaPlayer parses it, so the player
     * must not be initialised before that assignment.
     */
    var hls: String = ""

    override val trackingLabel: String
        get() = stream ?: ""

    override fun doInjection() {
        DaggerServiceComponent.builder().serviceInjectionModule(ServiceInjectionModule(this)).build().inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Looper.prepare throws if the thread already has a looper, so it is only called when none
        // exists.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        val googleSignInOptions: GoogleSignInOptions
        val webClientId = getString(R.string.default_web_client_ident)
        // Without a web client id the client stays null, and the later connect and disconnect
        // calls are skipped through safe calls.
        if (!webClientId.isNullOrEmpty()) {
            googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestProfile().requestId().requestEmail()
                    .requestIdToken(getString(R.string.default_web_client_ident))
                    .build()

            if (googleApiClient == null) {
                googleApiClient = GoogleApiClient.Builder(this)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                        .build()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        stream = intent?.getStringExtra(VideoIntentKeys.Extras)
        googleApiClient?.connect()

        // A missing extra gives null, and a blank id counts as no stream as well.
        if (stream.isNullOrBlank()) {
            eventBus.post(LiveAudioNoStreamEvent())
            stopSelf()
        } else {
            successfulCallback = { ksession, _, _ ->

                eventBus.post(LiveAudioStartedEvent())

                hls = if (!ksession.isNullOrEmpty()) {

                    String.format(
                            getString(R.string.stream_hls_endpoint),
                            getString(R.string.stream_partner_id),
                            getString(R.string.stream_partner_id), stream) +
                    "?ks=$ksession"
                } else {
                    String.format(getString(R.string.stream_hls_endpoint),
                            getString(R.string.stream_partner_id),
                            getString(R.string.stream_partner_id), stream)
                }

                initialiseMediaPlayer()
            }

            // Lacking a subscription ends the service, while other errors are passed to
            // handleError and the service keeps running.
            val noSubscriptionCallback: () -> Unit = {
                eventBus.post(LiveAudioNoSubscriptionEvent())
                stopSelf()
            }

            val genericErrorCallback: () -> Unit = {
                handleError()
            }

            val isLinkedInEnabled = resources.getBoolean(R.bool.has_linked_in) &&
                    AuthConfig.getPreference("prefProvider") == ICAuthSocialProvider.LINKEDIN.value
            val playerJwt = sharedPreferences.getString("player_jwt", "")

            // LinkedIn users without a valid player token have to request one first
            if (isLinkedInEnabled && !JwtUtils.isValid(playerJwt)) {
                val authTokenRequest = Intent()
                authTokenRequest.action = "linkedIn_token_request"
                authTokenRequest.putExtra(VideoIntentKeys.Extras, stream)
                sendBroadcast(authTokenRequest)
                stopSelf()
            } else {
                // The last argument is true only when the configured video provider string equals
                // the palace provider string.
                kSession.fetchSession(stream, successfulCallback,
                        genericErrorCallback, noSubscriptionCallback,
                        getString(R.string.video_provider) == getString(R.string.video_provider_palace))
            }
        }

        // With START_STICKY the system may restart the service with a null intent; stream is then
        // null and the no-stream branch stops it.
        return Service.START_STICKY
    }

    override fun initialiseMediaPlayer() {
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        val loadControl = DefaultLoadControl()

        // Releasing any earlier player prevents a leak if the success callback runs more than
        // once.
        player?.release()
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl)
        player?.addListener(this)

        // Arguments are the user agent, no transfer listener, a 60000 ms connect timeout, a 30000
        // ms read timeout, and permission for cross-protocol redirects.
        val dataSourceFactory = DefaultHttpDataSourceFactory(
                Util.getUserAgent(this, packageName),
                null, 60000, 30000, true)

        // Passes no event handler and no listener, so load events from the source go unreported.
        val mediaSource = HlsMediaSource(Uri.parse(hls),
                dataSourceFactory, null, null)

        player?.prepare(mediaSource)
        startPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        kSession.dispose()
        googleApiClient?.disconnect()
    }

}
