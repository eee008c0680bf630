/*
 * Passes each emitted Activity to the presenter's view through setActivity, and does nothing when
 * the presenter has no view.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector

internal class PokerchipActivityCollector(private val presenter: PokerchipStateConnectedPresenter) :
    FlowCollector<Activity> {
    override suspend fun emit(value: Activity) {
        presenter.view?.setActivity(value)
    }
}
