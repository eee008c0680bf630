/*
 * Receives the presenter's site-key validity flags, each differing from the one before, and writes
 * each onto the first menu item held in the shared store.
 */
package com.zalbetia.mxo.internal.designtime.sdkconfig.ui

import com.zalbetia.mxo.internal.designtime.ui.menu.MenuAction
import com.zalbetia.mxo.internal.designtime.ui.menu.selectMenuItems
import kotlinx.coroutines.flow.FlowCollector

/**
 * Enables or disables the first menu item according to each emitted value.
 */
internal class SdkConfigStateConnectedPresenterAttachCollector(
    private val presenter: SdkConfigStateConnectedPresenter
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // With an empty menu list nothing is dispatched, so a flag that arrives before the menu is
        // set up is dropped.
        selectMenuItems(presenter.store.state).firstOrNull()?.let {
            presenter.store.dispatch(
                action = MenuAction.UpdateMenuItemEnabled(
                    it.copy(enabled = value)
                )
            )
        }
    }
}
