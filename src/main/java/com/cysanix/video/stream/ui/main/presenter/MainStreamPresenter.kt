/*
 * Drives the main stream screen. checkLiveCoverage gets the country code from the view, fetches
 * that country's coverage, stores the answer on the repository and tells the view whether video
 * and audio are live. A location permission failure makes the view ask for permission, and a
 * granted answer runs the check again. All work goes into one CompositeDisposable, which pause
 * clears.
 */
package com.cysanix.video.stream.ui.main.presenter

import android.content.pm.PackageManager
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.models.BroadcastEvent
import com.cysanix.video.stream.core.data.main.LiveStreamRepository
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.ui.main.view.MainStreamViewExtension
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * Live coverage for the viewer's country (a location is needed: without the permission the view
 * asks for it), the live audio state and the live audio button.
 */
class MainStreamPresenter(
    private val view: MainStreamContract.View,
    private val liveStreamRepository: LiveStreamRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val trackingBroadcaster: TrackingBroadcaster
) : MainStreamContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun checkLiveCoverage() {
        // With MainStreamViewExtension's fromCallable Single, subscribeOn also moves the location
        // and geocoder lookup onto ioScheduler.
        disposables.add(view.getCountryCode()
            .flatMap { liveStreamRepository.getLiveCoverage(it) }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                liveStreamRepository.liveCoverageData = it
                // For example, video "" with audio "42" gives onCheckLiveCoverageSuccess(false,
                // true).
                view.onCheckLiveCoverageSuccess(!it.video.isNullOrEmpty(), !it.audio.isNullOrEmpty())
            }, {
                if (it is SecurityException) view.promptForLocation() else view.onCheckLiveCoverageError(it)
            }))
    }

    override fun checkAudioStatus() {
        disposables.add(view.isAudioPlaying()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(view::onCheckAudioStatusSuccess, view::onCheckAudioStatusError))
    }

    override fun onPlayLiveAudio() {
        // The audio id is sent as the label, with an empty property and a zero value.
        trackingBroadcaster.broadcast(BroadcastEvent("Live Audio", "Clicked", liveStreamRepository.audioId, "", 0.0))
        view.onPlayLiveAudioSuccess(liveStreamRepository.getLiveAudioStreamUrl(), liveStreamRepository.audioId)
    }

    override fun pause() {
        // Uses clear rather than dispose, so the same presenter can start new checks after a
        // pause.
        disposables.clear()
    }

    override fun handleLocationPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first grant result is checked, and other request codes are ignored.
        if (requestCode == MainStreamViewExtension.LOCATION_REQUEST_CODE &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            checkLiveCoverage()
        }
    }
}
