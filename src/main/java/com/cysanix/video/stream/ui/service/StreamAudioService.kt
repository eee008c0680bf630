/*
 * Runs a live HLS audio stream in a foreground Android service, using ExoPlayer and a presenter
 * for which the service is also the view. onStartCommand passes the "url" and "audio_id" extras to
 * the presenter, which calls back into initialiseMediaPlayer, the restart callbacks and play or
 * pause, while the presenter itself listens to player events and answers through the onPlayerState
 * callbacks. Every status change rebuilds one notification under a fixed id, so the latest status
 * replaces the earlier one. Audio focus takes one of two paths: from API 26 a prebuilt
 * AudioFocusRequest with delayed grant and lock-guarded flags, and below that the older
 * listener-based request.
 */
package com.cysanix.video.stream.ui.service

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.cysanix.auth.common.toast
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.data.data.StreamAudioContract
import com.cysanix.video.stream.core.data.data.StreamAudioRepository
import com.cysanix.video.stream.core.data.main.MainStreamContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.util.Random

/**
 * Shared by startForeground and the cancel in onDestroy, so each status update replaces the same
 * notification instead of adding another.
 */
private const val NOTIFICATION_ID = 101

internal class StreamAudioService : Service(),
    AudioManager.OnAudioFocusChangeListener,
    StreamAudioContract.View {

    /**
     * Null until initialiseMediaPlayer runs and replaced on every restart, which is why each use
     * goes through a safe call.
     */
    private var player: SimpleExoPlayer? = null
    private lateinit var audioManager: AudioManager
    /**
     * Returned from onBind so a bound client can reach this instance through getService.
     */
    private val binder = Binder()
    /**
     * Created on first use, which is the call-state registration in onCreate; repository work runs
     * on the io scheduler and results arrive on the main thread, where the view callbacks touch
     * the player and the notification.
     */
    private val presenter: StreamAudioContract.Presenter by lazy {
        StreamAudioPresenter(
            view = this,
            streamAudioRepository = StreamAudioRepository(),
            workScheduler = Schedulers.io(),
            resultScheduler = AndroidSchedulers.mainThread()
        )
    }

    // audio focus
    private val handler = Handler()
    /**
     * Starts true, so the first AUDIOFOCUS_GAIN on API 26 and above resumes playback; a transient
     * loss sets it back to true, while a permanent loss or a resume clears it.
     */
    private var resumeOnFocusGain = true
    /**
     * Guards the focus flags, which play and onAudioFocusChange both write.
     */
    private val focusLock = Any()
    /**
     * Set when the focus request returns DELAYED, so that a later AUDIOFOCUS_GAIN starts playback.
     */
    private var playbackDelayed = false
    private var playbackNowAuthorized = false
    /**
     * Assigned only on API 26 and above in buildFocusRequest, and play and pause read it only on
     * those versions, so lower versions never read it uninitialised.
     */
    private lateinit var focusRequest: AudioFocusRequest

    override fun onCreate() {
        super.onCreate()
        Timber.i("Starting live audio service")
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Looper.myLooper() == null)
            Looper.prepare()
        // intercept calls
        try {
            // listen can throw SecurityException when the phone-state permission is not granted;
            // the service then keeps running without reacting to calls.
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            telephonyManager?.listen(presenter.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        } catch (e: SecurityException) {
            Timber.i(e, "Failed setting up telephony manager listener")
        }

        // Must run before the first play so that focusRequest is initialised on API 26 and above.
        buildFocusRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("Stopping live audio service")
        // The presenter is cleared and the call listener removed with LISTEN_NONE before the
        // player is stopped and released.
        presenter.clear()
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        telephonyManager?.listen(presenter.phoneStateListener, PhoneStateListener.LISTEN_NONE)
        player?.stop()
        player?.release()
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
        stopForeground(true)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * START_STICKY lets the system restart the service after it is killed. A restart can deliver a
     * null intent, in which case there is nothing to play and the service stops itself.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            stopSelf()
            return Service.START_STICKY
        }

        // getStringExtra returns null for an absent extra, and such nulls are passed on unchanged.
        presenter.init(
            url = intent.getStringExtra("url"),
            audioId = intent.getStringExtra("audio_id")
        )

        return Service.START_STICKY
    }

    override fun onSessionError(error: Throwable) {
        // A subscription failure gets its own message and any other error gets the generic one; in
        // both cases the service stops itself.
        val message = if (error is MainStreamContract.StreamInvalidSubscriptionException) {
            R.string.vid_stream_audio_subscription_error
        } else {
            R.string.vid_stream_audio_error
        }
        toast(getString(message))
        stopSelf()
    }

    override fun onRequestRestart() {
        setNotificationStatus(R.string.vid_stream_audio_notification_restarting)
    }

    /**
     * A new player is built for each restart. The earlier instance is released first.
     */
    override fun onRestartSuccess(streamUrl: String) {
        player?.stop()
        player?.release()
        // The new player is registered with the presenter and requests audio focus through
        // initialiseMediaPlayer.
        initialiseMediaPlayer(streamUrl)
    }

    override fun onRestartError(error: Throwable) {
        stopSelf()
    }

    override fun onPlayerStateBuffering() {
        setNotificationStatus(R.string.vid_stream_audio_notification_loading)
    }

    override fun onPlayerStateEnded() {
        // The end of the stream does not stop the service; the presenter is asked to schedule a
        // restart instead.
        presenter.scheduleRestart()
    }

    override fun onPlayerStateReady() {
        setNotificationStatus(R.string.vid_stream_audio_notification_playing)
    }

    override fun play() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The result maps to player state: GRANTED starts playback, FAILED keeps it paused,
            // and DELAYED keeps it paused but sets playbackDelayed so that onAudioFocusChange
            // starts it on a later gain. Any other code leaves the player unchanged.
            audioManager.requestAudioFocus(focusRequest).also {
                synchronized(focusLock) {
                    playbackNowAuthorized = when (it) {
                        AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                            player?.playWhenReady = true
                            setNotificationStatus(R.string.vid_stream_audio_notification_playing)
                            true
                        }
                        AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                            player?.playWhenReady = false
                            false
                        }
                        AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                            player?.playWhenReady = false
                            playbackDelayed = true
                            false
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
        } else {
            // Request audio focus for playback
            val result = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            // Below API 26 there is no delayed grant, so any result other than GRANTED keeps the
            // player paused.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                setNotificationStatus(R.string.vid_stream_audio_notification_playing)
                player?.playWhenReady = true
            } else {
                player?.playWhenReady = false
            }
        }
    }

    /**
     * Giving up focus here stops focus callbacks until play requests focus again.
     */
    override fun pause() {
        setNotificationStatus(R.string.vid_stream_audio_notification_paused)
        player?.playWhenReady = false

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest)
        } else {
            audioManager.abandonAudioFocus(this)
        }
    }

    override fun initialiseMediaPlayer(streamUrl: String) {
        // 1. Create a default TrackSelector
        val bandwidthMeter = DefaultBandwidthMeter()
        // Adaptive selection uses the bandwidth meter to pick among the stream variants that the
        // HLS playlist offers.
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

        // 3. Create the player
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector)

        // 4. Set listener
        player?.addListener(presenter as ExoPlayer.EventListener)

        // 5. Media source
        val userAgent = Util.getUserAgent(this, packageName)
        // Arguments are the user agent, no transfer listener, a 60000 ms connect timeout, a 30000
        // ms read timeout, and true to follow redirects between http and https.
        val dataSourceFactory = DefaultHttpDataSourceFactory(
            userAgent, null,
            60000,
            30000, true
        )
        // Null handler and listener mean no media-source events are reported.
        val mediaSource = HlsMediaSource(Uri.parse(streamUrl), dataSourceFactory, null, null)

        // 6. Prepare the player with the source.
        player?.prepare(mediaSource)

        // Play
        play()
    }

    /**
     * Each call builds the whole notification again and passes it to startForeground under the
     * same id, which keeps the service in the foreground and replaces the text shown.
     */
    override fun setNotificationStatus(res: Int) {
        var channelId = ""
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            channelId = createNotificationChannel()
        }
        val notificationIntent = applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName)
        // A random request code together with FLAG_UPDATE_CURRENT gives each update its own
        // PendingIntent for the app's launch intent.
        val notificationId = Random().nextInt()
        val pendingIntent = PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // setOnlyAlertOnce keeps repeated status updates from alerting the user again.
        val builder = NotificationCompat.Builder(this, channelId)
                .setContentTitle(applicationContext.getString(R.string.vid_stream_audio_notification_title))
                .setContentText(applicationContext.getString(res))
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .setShowWhen(true)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.ic_vid_audio_service_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_vid_audio_service_large_icon))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        startForeground(NOTIFICATION_ID, builder.build())
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        // Recreating a channel that already exists with the same id and values does nothing, so
        // calling this on every update is harmless.
        val channelId = "live_audio_service"
        val channelName = "Live Audio Service"
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        return channelId
    }

    override fun onAudioFocusChange(audioFocusChanged: Int) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On API 26 and above, the flags decide whether a gain resumes playback.
            when (audioFocusChanged) {
                AudioManager.AUDIOFOCUS_GAIN ->
                    // resume playback from its previous state on audio focus gain.
                    if (playbackDelayed || resumeOnFocusGain) {
                        synchronized(focusLock) {
                            playbackDelayed = false
                            resumeOnFocusGain = false
                        }
                        player?.playWhenReady = true
                        player?.volume = 1.0f
                        setNotificationStatus(R.string.vid_stream_audio_notification_playing)
                    }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    // stop playback if audio focus loss will persist for longer.
                    synchronized(focusLock) {
                        resumeOnFocusGain = false
                        playbackDelayed = false
                    }
                    player?.playWhenReady = false
                    setNotificationStatus(R.string.vid_stream_audio_notification_paused)
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    // pause playback on transient audio focus loss.
                    synchronized(focusLock) {
                        resumeOnFocusGain = true
                        playbackDelayed = false
                    }
                    player?.playWhenReady = false
                    setNotificationStatus(R.string.vid_stream_audio_notification_paused)
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    // lower player volume on transient and conditional audio focus loss.
                    synchronized(focusLock) {
                        resumeOnFocusGain = true
                        playbackDelayed = false
                    }
                    // Ducks to 20% volume and keeps playing; the next gain restores 1.0.
                    player?.volume = 0.2f
                }
            }
        } else {
            // Below API 26 a gain always resumes playback and a duck request is ignored.
            when (audioFocusChanged) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    player?.playWhenReady = true
                    setNotificationStatus(R.string.vid_stream_audio_notification_playing)
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    player?.playWhenReady = false
                    setNotificationStatus(R.string.vid_stream_audio_notification_paused)
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    player?.playWhenReady = false
                    setNotificationStatus(R.string.vid_stream_audio_notification_paused)
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    // do nothing
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun buildFocusRequest() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Accepting a delayed gain is what lets requestAudioFocus return DELAYED, and focus
            // callbacks arrive through handler.
            focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(AudioAttributes.Builder().run {
                        setUsage(AudioAttributes.USAGE_MEDIA)
                        setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        build()
                    })
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this, handler)
                    .build()
        }
    }

    /**
     * Class used for the client Binder.
     */
    inner class Binder : android.os.Binder() {
        /**
         * Returns the enclosing service so a bound client can call its methods directly.
         */
        fun getService(): StreamAudioService = this@StreamAudioService
    }
}
