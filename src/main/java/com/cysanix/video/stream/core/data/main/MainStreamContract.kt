/*
 * Pairs a main stream View with a Presenter. The View asks for location, shows login, coverage and
 * playback results and reports audio state. The Presenter checks coverage and audio status, starts
 * live audio and reacts to the location permission result.
 */
package com.cysanix.video.stream.core.data.main

import io.reactivex.Single

interface MainStreamContract {

    /**
     * A screen with the live video and audio coverage of the club's current match.
     */
    interface View {
        var onAudioClickListener: (Boolean) -> Unit
        fun promptForLocation()
        /**
         * MainStreamViewExtension fails this with a SecurityException when location is not
         * granted, and MainStreamPresenter answers that with promptForLocation.
         */
        fun getCountryCode(): Single<String>
        fun onLoginSuccess()
        fun onLoginError(throwable: Throwable)
        fun onRequestingLogin()
        /**
         * Each flag is true when the coverage has a non-empty entry id for it.
         */
        fun onCheckLiveCoverageSuccess(video: Boolean, audio: Boolean)
        fun onCheckLiveCoverageError(throwable: Throwable)
        fun onPlayVideoSuccess(streamUrl: String, streamId: String, isFree: Boolean, videoTitle: String?, videoId: String?)
        fun onPlayLiveVideoSuccess(streamUrl: String, streamId: String, wideVineURL: String)
        fun onPlayLiveAudioSuccess(streamUrl: String, streamId: String)
        fun onCheckAudioStatusSuccess(playing: Boolean)
        fun onCheckAudioStatusError(throwable: Throwable)
        fun isAudioPlaying(): Single<Boolean>
        fun stopAudio()
    }

    interface Presenter {
        fun checkLiveCoverage()
        fun checkAudioStatus()
        fun onPlayLiveAudio()
        fun pause()
        fun handleLocationPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    }

    /**
     * The user has no subscription for the stream.
     */
    class StreamInvalidSubscriptionException : Exception()

    /**
     * The user's subscription does not include the stream.
     */
    class StreamNoEntitlementException : Exception()
}
