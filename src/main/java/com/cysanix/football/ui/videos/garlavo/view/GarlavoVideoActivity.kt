/*
 * Opened without a program id, the activity hosts the Garlavo video list fragment in a container
 * built in code. Opened with EXTRA_PID, it looks up that program's publish point path off the main
 * thread, plays it through UINavigator and closes itself. The lookup subscription is kept so
 * onDestroy can cancel it.
 */
package com.cysanix.football.ui.videos.garlavo.view

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import com.cysanix.football.data.login.GarlavoLoginRepo
import com.cysanix.football.data.rx.schedulers.Schedulers
import com.cysanix.football.data.tracking.TrackingService
import com.cysanix.football.data.videos.GarlavoRepo
import com.cysanix.football.di.ActivityComponent
import com.cysanix.football.ui.common.UINavigator
import com.cysanix.football.ui.common.view.BaseActivity
import rx.Observable
import rx.Subscription
import uk.co.tallevel.fli.huddersfield.R
import javax.inject.Inject

/** Garlavo videos: the list ([GarlavoVideoFragment]), or, given a video's program id, that video's stream played. */
class GarlavoVideoActivity : BaseActivity() {

    @Inject lateinit var garlavoLoginRepo: GarlavoLoginRepo
    @Inject lateinit var uiNavigator: UINavigator
    @Inject lateinit var garlavoRepo: GarlavoRepo
    @Inject lateinit var schedulers: Schedulers
    @Inject lateinit var trackingService: TrackingService

    private var lookup: Subscription? = null

    override fun doInjections(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.garlavo_video_container })
        val pid = intent.getIntExtra(EXTRA_PID, -1)
        // -1 is the default when the extra is absent, so it marks the list case.
        if (pid != -1) {
            play(pid, intent.getStringExtra(EXTRA_NAME))
        } else if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.garlavo_video_container, GarlavoVideoFragmentBuilder().build()).commit()
        }
    }

    private fun play(pid: Int, name: String?) {
        // A null path becomes the empty string, so the subscriber needs only one check for a
        // failed lookup.
        lookup = Observable.fromCallable { garlavoRepo.publishPointPath(this, pid) ?: "" }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe { path ->
                    if (path.isEmpty()) {
                        Toast.makeText(this, R.string.home_video_error_message, Toast.LENGTH_LONG).show()
                    } else {
                        trackingService.trackVideoEvent(getString(R.string.tracking_category_video), "Play", pid.toString(), name)
                        uiNavigator.playVideo(path)
                    }
                    // The activity finishes on both outcomes: in this path it exists only to start
                    // playback or report the error.
                    finish()
                }
    }

    override fun onDestroy() {
        lookup?.unsubscribe()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_PID = "pid"
        const val EXTRA_NAME = "name"
    }
}
