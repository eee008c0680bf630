/*
 * Decides on each resume whether the Garlavo videos screen shows its link-account message, based
 * on whether the login repo holds credentials. GarlavoVideosViewExtension.setEventsDelegate fills
 * viewExtension, so nothing is shown until that has run.
 */
package com.cysanix.football.ui.videos.garlavo.presenter

import com.cysanix.football.data.login.GarlavoLoginRepo
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideosScreenContract
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideosViewExtension
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideosViewExtensionDelegate
import com.cysanix.lifecycle.MainLifecycleDelegate

/** Garlavo videos or live games need a linked Garlavo account: without one the screen asks for it. */
class GarlavoVideosPresenter(private val garlavoLoginRepo: GarlavoLoginRepo) : MainLifecycleDelegate, GarlavoVideosViewExtensionDelegate {

    private var view: GarlavoVideosScreenContract? = null
    var viewExtension: GarlavoVideosViewExtension? = null

    fun attachView(view: GarlavoVideosScreenContract) {
        this.view = view
    }

    override fun onResume() {
        // When credentials are stored the message is hidden; when none are stored it is shown.
        viewExtension?.showLinkAccount(!garlavoLoginRepo.hasCredentials())
    }

    override fun onDestroy() {
        view = null
    }
}
