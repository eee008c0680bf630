/*
 * Android fragment base that acts as the view for a live-stream presenter and passes its lifecycle
 * and permission events to that presenter. The presenter receives this fragment, a new repository,
 * the IO and main-thread schedulers, and a tracking broadcaster. Resume starts the coverage and
 * audio checks, and pause calls the presenter's pause. Each view callback hands its work to
 * MainStreamViewExtension, usually with the host activity.
 */
package com.cysanix.video.stream.ui.main.view

import androidx.fragment.app.Fragment
import com.cysanix.tracker.core.ChannelPublishPointManager
import com.cysanix.video.stream.core.data.main.LiveStreamRepository
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.ui.main.presenter.MainStreamPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class MainStreamFragment : Fragment(), MainStreamContract.View {

    /**
     * Built once on first read, under Kotlin's default synchronized lazy, so every lifecycle
     * callback shares one presenter.
     */
    val livePresenter: MainStreamContract.Presenter by lazy {
        MainStreamPresenter(
            this,
            LiveStreamRepository(),
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            ChannelPublishPointManager.getTrackingBroadcaster()
        )
    }

    override fun onResume() {
        super.onResume()
        // Both checks run on every resume, not just the first one.
        livePresenter.checkLiveCoverage()
        livePresenter.checkAudioStatus()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so each resume's checks have a matching pause.
        livePresenter.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every request code is forwarded unfiltered, after the framework's default handling.
        livePresenter.handleLocationPermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * requireActivity throws IllegalStateException once the fragment is detached, so these
     * delegates must only be called while attached.
     */
    override fun getCountryCode(): Single<String> = MainStreamViewExtension.getCountryCode(requireActivity())

    override fun onCheckLiveCoverageError(throwable: Throwable) {
        MainStreamViewExtension.onCheckLiveCoverageError(requireActivity(), throwable)
    }

    override fun onCheckAudioStatusError(throwable: Throwable) {
        MainStreamViewExtension.onCheckAudioStatusError(throwable)
    }

    override fun isAudioPlaying(): Single<Boolean> = MainStreamViewExtension.isAudioPlaying(requireActivity())

    override fun stopAudio() = MainStreamViewExtension.stopAudio(requireActivity())

    /**
     * Declared var so it can be replaced. True stops the audio and false asks the presenter to
     * start live audio, which lets one control toggle playback.
     */
    override var onAudioClickListener: ((playing: Boolean) -> Unit) = { playing ->
        if (playing) {
            stopAudio()
        } else {
            livePresenter.onPlayLiveAudio()
        }
    }

    override fun promptForLocation() = MainStreamViewExtension.promptForLocation(requireActivity())

    override fun onPlayVideoSuccess(
        streamUrl: String,
        streamId: String,
        isFree: Boolean,
        videoTitle: String?,
        videoId: String?
    ) {
        MainStreamViewExtension.onPlayVideoSuccess(requireActivity(), streamUrl, streamId, isFree, videoTitle, videoId)
    }

    override fun onPlayLiveVideoSuccess(streamUrl: String, streamId: String, wideVineURL: String) {
        MainStreamViewExtension.onPlayLiveVideoSuccess(requireActivity(), streamUrl, streamId, wideVineURL)
    }

    override fun onPlayLiveAudioSuccess(streamUrl: String, streamId: String) {
        MainStreamViewExtension.onPlayLiveAudioSuccess(requireActivity(), streamUrl, streamId)
    }

    override fun onRequestingLogin() {
        // Only this delegate gets a Context rather than the activity.
        MainStreamViewExtension.onRequestingLogin(requireContext())
    }

    override fun onLoginSuccess() {
        MainStreamViewExtension.onLoginSuccess()
    }

    override fun onLoginError(throwable: Throwable) {
        MainStreamViewExtension.onLoginError(requireActivity(), throwable)
    }
}
