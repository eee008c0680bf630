/*
 * Drives the live-games screen's message and options menu. The host hands in the view binding with
 * setViews, which must come before showLinkAccount or the lateinit read throws, and an events
 * delegate that onDestroy drops. The menu gets one feedback item, and selecting it calls the
 * injected FeedbackPresenter.
 */
package com.cysanix.football.ui.videos.garlavo.view

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.cysanix.football.databinding.FragmentGarlavoLiveBinding
import com.cysanix.football.ui.common.view.BaseActivity
import com.cysanix.football.ui.common.view.EventsDelegate
import com.cysanix.football.ui.settings.feedback.presenter.FeedbackPresenter
import com.cysanix.lifecycle.ExtraLifecycleDelegate
import com.cysanix.lifecycle.MainLifecycleDelegate
import javax.inject.Inject
import uk.co.tallevel.fli.huddersfield.R

/** The Garlavo live screen's views; its menu sends feedback. */
class GarlavoLiveViewExtension @Inject constructor(private val activity: BaseActivity, private val feedbackPresenter: FeedbackPresenter) :
        MainLifecycleDelegate, ExtraLifecycleDelegate {

    private lateinit var binding: FragmentGarlavoLiveBinding
    private var eventsDelegate: EventsDelegate? = null

    fun setViews(binding: FragmentGarlavoLiveBinding) {
        this.binding = binding
    }

    fun setEventsDelegate(eventsDelegate: EventsDelegate) {
        this.eventsDelegate = eventsDelegate
    }

    /**
     * True shows the link-account prompt, false the no-live-games text; the message is made
     * visible either way and nothing here hides it again.
     */
    fun showLinkAccount(show: Boolean) {
        binding.liveMessage.setText(if (show) R.string.garlavo_link_account else R.string.garlavo_no_live)
        binding.liveMessage.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, R.id.garlavo_feedback, Menu.NONE, R.string.feedback_menu_item)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns false for any other item so the host can offer it to other handlers.
        if (item.itemId != R.id.garlavo_feedback) return false
        feedbackPresenter.sendFeedback()
        return true
    }

    /**
     * Clears the reference so this extension no longer holds the delegate after the screen is
     * destroyed.
     */
    override fun onDestroy() {
        eventsDelegate = null
    }
}
