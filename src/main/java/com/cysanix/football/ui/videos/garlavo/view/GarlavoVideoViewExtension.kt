/*
 * Controls the video screen's message view and lets callers run work on the UI thread through the
 * injected activity; setBinding must come before showLinkAccount, which only ever reveals the
 * message.
 */
package com.cysanix.football.ui.videos.garlavo.view

import android.view.View
import com.cysanix.bus.RxBus
import com.cysanix.football.databinding.FragmentVideoBinding
import com.cysanix.football.ui.common.view.BaseActivity
import com.cysanix.lifecycle.MainLifecycleDelegate
import javax.inject.Inject

/** The Garlavo videos screen's views. */
class GarlavoVideoViewExtension @Inject constructor(private val activity: BaseActivity, private val rxBus: RxBus) : MainLifecycleDelegate {

    private lateinit var binding: FragmentVideoBinding
    private var eventsDelegate: GarlavoVideoViewExtensionDelegate? = null

    fun setEventsDelegate(eventsDelegate: GarlavoVideoViewExtensionDelegate) {
        this.eventsDelegate = eventsDelegate
    }

    fun setBinding(binding: FragmentVideoBinding) {
        this.binding = binding
    }

    fun showLinkAccount() {
        binding.videoMessage.visibility = View.VISIBLE
    }

    /**
     * Activity.runOnUiThread runs the action at once when already on the UI thread, otherwise
     * posts it to the main queue.
     */
    fun runOnUi(action: () -> Unit) = activity.runOnUiThread(action)

    override fun onDestroy() {
        eventsDelegate = null
    }
}
