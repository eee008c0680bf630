/*
 * Does the main stream views' work as plain functions taking the activity. It finds the country
 * code from the last known network location and requests coarse location. It opens the players for
 * on-demand and live video, and starts, stops and detects the live audio service. It also logs or
 * toasts login and check errors.
 */
package com.cysanix.video.stream.ui.main.view

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.cysanix.video.stream.R
import com.cysanix.video.stream.ui.service.StreamAudioService
import com.cysanix.video.stream.ui.video.StreamVideoActivity
import io.reactivex.Single
import timber.log.Timber
import java.util.Locale

/**
 * What the main stream screens (activity or fragment) do for their presenter: the country from the
 * last known location, the players they open, the live audio service and the messages they show.
 */
object MainStreamViewExtension {

    /**
     * MainStreamPresenter.handleLocationPermissionResult compares the request code with this one,
     * so the request and the check must use the same constant.
     */
    const val LOCATION_REQUEST_CODE = 4021

    fun promptForLocation(activity: Activity) {
        // The answer comes back to the activity's onRequestPermissionsResult with this request
        // code.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), LOCATION_REQUEST_CODE)
    }

    /**
     * Fails with a SecurityException without the location permission.
     */
    fun getCountryCode(activity: Activity): Single<String> = Single.fromCallable {
        // Checked inside the callable so the failure reaches the subscriber as a
        // SecurityException, which the presenter turns into a permission prompt.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("No location permission")
        }
        // Uses only the cached network-provider fix. With none, the Single fails with
        // IllegalStateException, which the presenter reports as a coverage error.
        val location = (activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER) ?: throw IllegalStateException("No location")
        // Asks for one address. A missing address or country code fails the Single the same way as
        // a missing location.
        Geocoder(activity, Locale.ENGLISH).getFromLocation(location.latitude, location.longitude, 1)
            ?.firstOrNull()?.countryCode ?: throw IllegalStateException("No country for the location")
    }

    fun onLoginSuccess() {
        Timber.i("Signed in for the stream")
    }

    fun onLoginError(activity: Activity, throwable: Throwable) {
        Timber.e(throwable)
        Toast.makeText(activity, R.string.vid_stream_generic_error_message, Toast.LENGTH_SHORT).show()
    }

    fun onRequestingLogin(context: Context) {
        Toast.makeText(context, R.string.vid_stream_login_required, Toast.LENGTH_SHORT).show()
    }

    fun onCheckLiveCoverageError(activity: Activity, throwable: Throwable) {
        Timber.e(throwable, "Live coverage check failed in %s", activity.localClassName)
    }

    fun onPlayVideoSuccess(
        activity: Activity,
        streamUrl: String,
        streamId: String,
        isFree: Boolean,
        videoTitle: String?,
        videoId: String?
    ) {
        // Opened for a result with STREAM_ACTIVITY_REQUEST_CODE, so the result arrives in the
        // activity's onActivityResult; the title and id extras may be null.
        activity.startActivityForResult(
            Intent(activity, StreamVideoActivity::class.java)
                .putExtra(StreamVideoActivity.EXTRA_STREAM_URL, streamUrl)
                .putExtra(StreamVideoActivity.EXTRA_STREAM_ID, streamId)
                .putExtra(StreamVideoActivity.EXTRA_IS_VIDEO_FREE, isFree)
                .putExtra(StreamVideoActivity.EXTRA_VIDEO_TITLE, videoTitle)
                .putExtra(StreamVideoActivity.EXTRA_VIDEO_ID, videoId),
            StreamVideoActivity.STREAM_ACTIVITY_REQUEST_CODE
        )
    }

    fun onPlayLiveVideoSuccess(activity: Activity, streamUrl: String, streamId: String, wideVineURL: String) {
        // Differs from on-demand play by the live flag and the DRM url, and carries no free flag,
        // title or id.
        activity.startActivityForResult(
            Intent(activity, StreamVideoActivity::class.java)
                .putExtra(StreamVideoActivity.EXTRA_STREAM_URL, streamUrl)
                .putExtra(StreamVideoActivity.EXTRA_STREAM_ID, streamId)
                .putExtra(StreamVideoActivity.EXTRA_LIVE_VIDEO, true)
                .putExtra(StreamVideoActivity.EXTRA_DRM_URL, wideVineURL),
            StreamVideoActivity.STREAM_ACTIVITY_REQUEST_CODE
        )
    }

    fun onPlayLiveAudioSuccess(activity: Activity, streamUrl: String, streamId: String) {
        // The extras are keyed "url" and "audio_id", and StreamAudioService has to read the same
        // keys.
        activity.startService(
            Intent(activity, StreamAudioService::class.java).putExtra("url", streamUrl).putExtra("audio_id", streamId)
        )
    }

    fun onCheckAudioStatusError(throwable: Throwable) {
        Timber.e(throwable, "Live audio status check failed")
    }

    /**
     * Lists running services without a limit and reports true when one has StreamAudioService's
     * class name; the lookup runs when the Single is subscribed.
     */
    @Suppress("DEPRECATION")
    fun isAudioPlaying(activity: Activity): Single<Boolean> = Single.fromCallable {
        (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == StreamAudioService::class.java.name }
    }

    fun stopAudio(activity: Activity) {
        // Calling this when the service is not running does nothing.
        activity.stopService(Intent(activity, StreamAudioService::class.java))
    }
}
