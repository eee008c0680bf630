/*
 * Decides on each resume whether to load videos or ask for a linked account, and answers the view
 * extension's delegate calls. Authentication goes through the login repo's callback. Any screen
 * change that follows is routed through the view extension's runOnUi.
 */
package com.cysanix.football.ui.videos.garlavo.presenter

import com.cysanix.football.data.login.GarlavoLoginRepo
import com.cysanix.football.data.videos.model.GarlavoVideo
import com.cysanix.football.ui.common.UINavigator
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideoScreenContract
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideoViewExtension
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideoViewExtensionDelegate
import com.cysanix.lifecycle.MainLifecycleDelegate

/** Garlavo videos need a linked Garlavo account: without one the screen asks for it. */
class GarlavoVideoPresenter(
        private val garlavoLoginRepo: GarlavoLoginRepo,
        private val uiNavigator: UINavigator
) : MainLifecycleDelegate, GarlavoVideoViewExtensionDelegate {

    private var view: GarlavoVideoScreenContract? = null
    var viewExtension: GarlavoVideoViewExtension? = null

    fun attachView(view: GarlavoVideoScreenContract) {
        this.view = view
    }

    override fun onResume() {
        // The no-argument requestVideos call uses the default start and count declared in
        // GarlavoVideoViewExtensionDelegate, since Kotlin overrides inherit their parameter
        // defaults.
        if (garlavoLoginRepo.hasCredentials()) requestVideos() else showLinkAccountScreen()
    }

    /** The saved account signs the device in again; when it can't, the screen asks for the account. */
    override fun requestVideos(start: Int, count: Int) {
        garlavoLoginRepo.authenticate { signedIn ->
            if (!signedIn) viewExtension?.runOnUi { showLinkAccountScreen() }
        }
    }

    /**
     * With no view extension attached, the request is dropped.
     */
    override fun showLinkAccountScreen() {
        viewExtension?.showLinkAccount()
    }

    override fun formatImageUrl(video: GarlavoVideo): String = video.image

    override fun showVideo(video: GarlavoVideo) {
        uiNavigator.openGarlavoVideo(video)
    }

    override fun onDestroy() {
        view = null
    }
}
