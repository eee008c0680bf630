/*
 * Starts activities from the BaseActivity it holds, so the intents need no new-task flag.
 */
package com.cysanix.football.ui.common

import android.content.Intent
import android.net.Uri
import com.cysanix.football.data.videos.model.GarlavoVideo
import com.cysanix.football.ui.common.view.BaseActivity
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideoActivity
import com.garlavo.media.control.activity.NLVideoPlayerActivity

/** Opens the older version's screens from the one that is shown. */
class UINavigator(private val activity: BaseActivity) {

    /** The Garlavo video screen, which looks up the video's stream and plays it. */
    fun openGarlavoVideo(video: GarlavoVideo) {
        // Only the pid and name travel as extras, under GarlavoVideoActivity's EXTRA_PID and
        // EXTRA_NAME keys.
        activity.startActivity(Intent(activity, GarlavoVideoActivity::class.java)
                .putExtra(GarlavoVideoActivity.EXTRA_PID, video.pid)
                .putExtra(GarlavoVideoActivity.EXTRA_NAME, video.name))
    }

    /** The media client's player, for a stream's path. */
    fun playVideo(path: String) {
        // Uri.parse does not validate, so a malformed path is passed on to the player unchanged.
        activity.startActivity(Intent(activity, NLVideoPlayerActivity::class.java)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse(path)))
    }
}
