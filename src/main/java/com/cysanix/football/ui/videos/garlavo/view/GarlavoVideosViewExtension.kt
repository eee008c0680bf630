/*
 * Sets up the videos screen, which shows the live-games title once setLive(true) is called. A
 * GarlavoVideosPresenter given as events delegate receives this extension back; each resume shows
 * the chosen title and reports it to TrackingService.
 */
package com.cysanix.football.ui.videos.garlavo.view

import android.view.View
import com.cysanix.bus.RxBus
import com.cysanix.football.data.tracking.TrackingService
import com.cysanix.football.databinding.FragmentGarlavoVideosBinding
import com.cysanix.football.ui.common.UINavigator
import com.cysanix.football.ui.common.view.BaseFragment
import com.cysanix.football.ui.videos.garlavo.presenter.GarlavoVideosPresenter
import com.cysanix.lifecycle.ExtraLifecycleDelegate
import com.cysanix.lifecycle.MainLifecycleDelegate
import javax.inject.Inject
import uk.co.tallevel.fli.huddersfield.R

/** The Garlavo videos (or, [setLive], live games) screen's views; each showing is tracked. */
class GarlavoVideosViewExtension @Inject constructor(
        private val fragment: BaseFragment,
        private val rxBus: RxBus,
        private val trackingService: TrackingService,
        private val uiNavigator: UINavigator
) : MainLifecycleDelegate, ExtraLifecycleDelegate {

    private lateinit var binding: FragmentGarlavoVideosBinding
    private var eventsDelegate: GarlavoVideosViewExtensionDelegate? = null
    private var live = false

    fun setLive(live: Boolean) {
        this.live = live
    }

    fun setBinding(binding: FragmentGarlavoVideosBinding) {
        this.binding = binding
    }

    fun setEventsDelegate(eventsDelegate: GarlavoVideosViewExtensionDelegate) {
        this.eventsDelegate = eventsDelegate
        (eventsDelegate as? GarlavoVideosPresenter)?.viewExtension = this
    }

    fun showLinkAccount(show: Boolean) {
        // False hides the message with GONE, so it also gives up its layout space.
        binding.videosMessage.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        // Read on every resume, so setLive and setBinding must both happen before the first
        // onResume; a later setLive shows at the next resume.
        val title = fragment.getString(if (live) R.string.garlavo_live_title else R.string.garlavo_videos_title)
        binding.videosTitle.text = title
        // One event per resume, so returning to the screen tracks it again, with the shown title
        // as the last argument.
        trackingService.trackEvent("Garlavo", "View", title)
    }

    override fun onDestroy() {
        eventsDelegate = null
    }
}
