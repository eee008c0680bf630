/*
 * Presents the design-time navigation UI from a FlowStore. Back requests go first to the selected
 * menu items that supply a custom back action, and otherwise dispatch a navigateBack action to the
 * store. After a view is attached, the store's shared flow is mapped to its navigation stack and
 * pushed to the view, and an empty stack closes the view.
 */
package com.zalbetia.mxo.internal.designtime.ui

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.ui.menu.selectMenuItems
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateBack
import com.zalbetia.mxo.internal.designtime.ui.navigation.selectNavigationStack
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationUiPresenter
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationUiView
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class DesignTimeUiNavigationPresenter(
    internal val store: FlowStore<ThunderheadState>,
    dispatchers: CoroutineDispatchers,
    logger: Logger,
) : UiPresenterBase<NavigationUiView>(dispatchers, logger), NavigationUiPresenter {
    /**
     * Every selected menu item with a custom back handler runs, not just the first one; the store
     * is only asked to navigate back when none of them had a handler.
     */
    override fun performNavigateBack() {
        var performedCustomBack = false
        val menuItemsToBack = selectMenuItems(store.state)
        if (menuItemsToBack.isNotEmpty()) {
            for (item in menuItemsToBack) {
                if (item.performCustomBack != null) {
                    item.performCustomBack?.invoke()
                    performedCustomBack = true
                }
            }
        }

        if (!performedCustomBack) {
            store.dispatch(navigateBack())
        }
    }

    override fun attach(theView: NavigationUiView) {
        super.attach(theView)
        presenterScope.launch {
            // Mirror the store's navigation stack into the view; an empty stack closes it
            launch {
                // distinctUntilChanged passes only changes in the selected stack, so state updates
                // that leave the stack equal do not navigate the view again; a null stack closes
                // the view as an empty one does.
                store.sharedFlow
                    .map { selectNavigationStack(it) }
                    .distinctUntilChanged()
                    .collect { navStack ->
                        if (navStack.isNullOrEmpty()) {
                            view?.close()
                        } else {
                            view?.navigate(navStack)
                        }
                    }
            }
        }
    }
}
