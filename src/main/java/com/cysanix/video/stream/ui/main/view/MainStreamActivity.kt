/*
 * Supplies an abstract base activity that serves as the view for a live-stream presenter and
 * routes the activity's lifecycle events into that presenter. Most view callbacks are forwarded
 * unchanged to MainStreamViewExtension, with the activity passed where the helper needs it.
 * Subclasses only supply the audio-status and live-coverage results. On resume the presenter
 * checks coverage and then audio status, on pause it is told to pause, and permission results
 * reach it after the framework's own handling.
 */
package com.cysanix.video.stream.ui.main.view

import com.cysanix.tracker.core.ChannelPublishPointManager
import com.cysanix.video.stream.core.data.main.LiveStreamRepository
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.ui.main.presenter.MainStreamPresenter

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * MainStreamActivity is a parent activity for any main stream activity (one that has the
 * MainStreamView). The Live (audio / video) functionality is added by
 * default and subtypes should implement all the functionality required to provide
 * the video playback.
 */
@Suppress("LeakingThis")
abstract class MainStreamActivity : AppCompatActivity(), MainStreamContract.View {

    /**
     * Presenter
     */
    val livePresenter: MainStreamContract.Presenter by lazy {
        // Built lazily on first access, such as the first onResume, with the activity as its view.
        // The presenter gets an IO scheduler for work and the main-thread scheduler for delivering
        // results to this view.
        MainStreamPresenter(
            this,
            LiveStreamRepository(),
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            ChannelPublishPointManager.Companion.getBroadcaster()
        )
    }

    /* Player functionality is added in by default */
    override var onAudioClickListener: (Boolean) -> Unit = {
        if (it) stopAudio() else livePresenter.onPlayLiveAudio()
    }

    override fun promptForLocation() = MainStreamViewExtension.promptForLocation(this)

    override fun getCountryCode(): Single<String> = MainStreamViewExtension.getCountryCode(this)

    override fun onLoginSuccess() = MainStreamViewExtension.onLoginSuccess()

    override fun onLoginError(throwable: Throwable) = MainStreamViewExtension.onLoginError(this, throwable)

    override fun onRequestingLogin() = MainStreamViewExtension.onRequestingLogin(this)

    override fun onCheckLiveCoverageError(throwable: Throwable) =
        MainStreamViewExtension.onCheckLiveCoverageError(this, throwable)

    override fun onPlayVideoSuccess(
        streamUrl: String,
        streamId: String,
        isFree: Boolean,
        videoTitle: String?,
        videoId: String?
    ) = MainStreamViewExtension.onPlayVideoSuccess(
        this,
        streamUrl,
        streamId,
        isFree,
        videoTitle,
        videoId
    )

    override fun onPlayLiveVideoSuccess(streamUrl: String, streamId: String, wideVineURL: String) =
        MainStreamViewExtension.onPlayLiveVideoSuccess(this, streamUrl, streamId, wideVineURL)

    override fun onPlayLiveAudioSuccess(streamUrl: String, streamId: String) =
        MainStreamViewExtension.onPlayLiveAudioSuccess(this, streamUrl, streamId)

    override fun onCheckAudioStatusError(throwable: Throwable) =
        MainStreamViewExtension.onCheckAudioStatusError(throwable)

    override fun isAudioPlaying(): Single<Boolean> =
        MainStreamViewExtension.isAudioPlaying(this)

    /**
     * The default audio click listener calls this when it receives true; on false it asks the
     * presenter to play live audio instead.
     */
    override fun stopAudio() = MainStreamViewExtension.stopAudio(this)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coverage and audio state are refreshed each time the activity
        // returns to the foreground.
        livePresenter.checkLiveCoverage()
        livePresenter.checkAudioStatus()
    }

    override fun onPause() {
        super.onPause()
        livePresenter.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The presenter receives every permission result, not only location ones, so it must match
        // the request code itself.
        livePresenter.handleLocationPermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * Subclasses receive the outcome of checkAudioStatus here.
     */
    abstract override fun onCheckAudioStatusSuccess(playing: Boolean)

    /**
     * Video and audio coverage arrive as separate flags from checkLiveCoverage.
     */
    abstract override fun onCheckLiveCoverageSuccess(video: Boolean, audio: Boolean)
}
