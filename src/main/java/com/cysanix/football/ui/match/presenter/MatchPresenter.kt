/*
 * Posts a MatchToolbarUpdate that opens the header on every onResume. onDestroy drops the view and
 * view extension references the screen attached.
 */
package com.cysanix.football.ui.match.presenter

import com.cysanix.bus.RxBus
import com.cysanix.football.data.toolbar.model.MatchToolbarUpdate
import com.cysanix.football.ui.match.view.MatchContract
import com.cysanix.football.ui.match.view.MatchViewExtension
import com.cysanix.lifecycle.MainLifecycleDelegate

/** Match screen logic: while the screen is shown, the host's toolbar shows the match header. */
class MatchPresenter(private val rxBus: RxBus) : MainLifecycleDelegate {

    private var view: MatchContract? = null
    private var viewExtension: MatchViewExtension? = null
    /**
     * The private setter is renamed on the JVM because the generated setFeedMatchId would clash
     * with the public setFeedMatchId function below, which takes the same Long? argument.
     */
    var feedMatchId: Long? = null
        @JvmName("assignFeedMatchId")
        private set

    fun attachView(view: MatchContract) {
        this.view = view
    }

    fun attachViewExtension(viewExtension: MatchViewExtension) {
        this.viewExtension = viewExtension
    }

    fun setFeedMatchId(feedMatchId: Long?) {
        this.feedMatchId = feedMatchId
    }

    override fun onResume() {
        rxBus.post(MatchToolbarUpdate(openHeader = true))
    }

    override fun onDestroy() {
        view = null
        viewExtension = null
    }
}
