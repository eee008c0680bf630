/*
 * Shows a splash layout, tries to play an intro video from raw resources on API 21 and up, and
 * after a delay taken from resources opens MainActivity and closes itself. Two resource names are
 * tried in turn, and the video view is hidden if neither can be started.
 */
package com.cysanix.football.ui.splash.view

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import io.velbetia.gamechanger.MainActivity
import com.yqritc.scalablevideoview.ScalableVideoView
import timber.log.Timber
import uk.co.tallevel.fli.huddersfield.R

class SplashActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Below Lollipop no video is tried, so the video view stays as the layout defines it.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            playVideo()
        }

        // The timer runs whether or not the video plays or has finished; finish() stops back
        // navigation from returning to the splash.
        Handler().postDelayed(
            {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }, resources.getInteger(R.integer.splash_screen_timeout).toLong())
    }

    @TargetApi(21)
    private fun playVideo() {
        // Tries "intro_wmv" first, then "intro"; the view is hidden only when both fail.
        if (!playVideo("intro_wmv")) {
            if (!playVideo("intro")) {
                val videoView = findViewById<View>(R.id.videoView)
                videoView.visibility = View.GONE
            }
        }
    }

    private fun playVideo(resource: String): Boolean {
        val imageView = findViewById<View>(com.cysanix.fanscore2.R.id.imageView)
        val videoView = findViewById<View>(R.id.videoView) as ScalableVideoView

        // getIdentifier returns 0 when no raw resource has this name, so only a positive id means
        // it was found.
        val resId = baseContext.resources.getIdentifier(resource, "raw", baseContext.packageName)
        if (resId > 0) {
            try {
                videoView.setRawData(resId)
                videoView.prepareAsync(SplashVideoPreparedListener(imageView, videoView))
                return true

            } catch (e: Exception) {
                Timber.e(e, "Error playing splash video")
            }
        }

        // Reached both when the resource is missing and when setup threw.
        return false
    }
}
