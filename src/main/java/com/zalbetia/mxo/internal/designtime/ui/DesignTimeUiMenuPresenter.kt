/*
 * Keeps a menu view in step with the store. Once attached, the presenter collects the store's
 * shared state flow and reduces each state to its menu items with selectMenuItems. It skips values
 * equal to the previous ones and hands the rest to the view. Collection runs in presenterScope, so
 * it lasts as long as that scope does.
 */
package com.zalbetia.mxo.internal.designtime.ui

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.ui.menu.selectMenuItems
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.components.menu.MenuUiPresenter
import com.zalbetia.mxo.internal.ui.components.menu.MenuUiView
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class DesignTimeUiMenuPresenter(
    private val store: FlowStore<ThunderheadState>,
    dispatchers: CoroutineDispatchers,
    logger: Logger
) : UiPresenterBase<MenuUiView>(
    dispatchers = dispatchers,
    logger = logger
), MenuUiPresenter {
    override fun attach(theView: MenuUiView) {
        super.attach(theView)
        presenterScope.launch {
            launch {
                // The view is read at each emission, so if it is null when a value arrives, that
                // update is skipped.
                store.sharedFlow
                    .map { selectMenuItems(it) }
                    .distinctUntilChanged()
                    .collect { menuItems ->
                        view?.setMenuItems(menuItems)
                    }
            }
        }
    }
}
