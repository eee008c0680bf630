/*
 * Splits live audio playback into a View and a Presenter. The View plays the stream and reports
 * player and session states. The Presenter sets up the stream from a url and audio id, schedules
 * restarts and clears its work.
 */
package com.cysanix.video.stream.core.data.data

import android.telephony.PhoneStateListener

interface StreamAudioContract {

    interface View {
        fun onSessionError(error: Throwable)
        fun onRequestRestart()
        fun onRestartSuccess(streamUrl: String)
        fun onRestartError(error: Throwable)
        fun onPlayerStateBuffering()
        fun onPlayerStateEnded()
        fun onPlayerStateReady()
        fun play()
        fun pause()
        fun initialiseMediaPlayer(streamUrl: String)
        fun setNotificationStatus(res: Int)
    }

    interface Presenter {
        /** Pauses the audio during a phone call and resumes it after. */
        val phoneStateListener: PhoneStateListener

        fun init(url: String?, audioId: String?)
        fun scheduleRestart()
        fun clear()
    }
}
