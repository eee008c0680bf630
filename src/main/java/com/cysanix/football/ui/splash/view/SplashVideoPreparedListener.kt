/*
 * Hides the splash still image and starts the video once asynchronous preparation has finished.
 */
package com.cysanix.football.ui.splash.view

import android.media.MediaPlayer
import android.view.View
import com.yqritc.scalablevideoview.ScalableVideoView

internal class SplashVideoPreparedListener(private val imageView: View?, private val videoView: ScalableVideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        // The image view must not be null here, despite its nullable type.
        imageView!!.visibility = View.GONE
        videoView.start()
    }
}
