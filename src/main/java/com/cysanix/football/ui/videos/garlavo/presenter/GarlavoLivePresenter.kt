/*
 * On every resume, asks the view extension to show the link-account prompt exactly when the login
 * repo has no credentials. Before a view extension is assigned, nothing happens. onDestroy drops
 * only the attached view.
 */
package com.cysanix.football.ui.videos.garlavo.presenter

import com.cysanix.football.data.login.GarlavoLoginRepo
import com.cysanix.football.databinding.FragmentGarlavoLiveBinding
import com.cysanix.football.ui.common.view.EventsDelegate
import com.cysanix.football.ui.videos.garlavo.view.GarlavoLiveScreenContract
import com.cysanix.football.ui.videos.garlavo.view.GarlavoLiveViewExtension
import com.cysanix.lifecycle.MainLifecycleDelegate

/** Garlavo live games need a linked Garlavo account: without one the screen asks for it. */
class GarlavoLivePresenter(private val garlavoLoginRepo: GarlavoLoginRepo) : MainLifecycleDelegate, EventsDelegate {

    private var view: GarlavoLiveScreenContract? = null
    var binding: FragmentGarlavoLiveBinding? = null
    var viewExtension: GarlavoLiveViewExtension? = null

    fun attachView(view: GarlavoLiveScreenContract) {
        this.view = view
    }

    override fun onResume() {
        // For example, hasCredentials returning false gives showLinkAccount(true).
        viewExtension?.showLinkAccount(!garlavoLoginRepo.hasCredentials())
    }

    override fun onDestroy() {
        view = null
    }
}
