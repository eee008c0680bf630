/*
 * Selectors that read the menu slice from the shared state, with selectMenuItems built on the root
 * selector.
 */
package com.zalbetia.mxo.internal.designtime.ui.menu

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.ui.components.menu.MenuItem

internal typealias MenuStateSelector<T> = Selector<ThunderheadState, T>

private val root: MenuStateSelector<MenuState?> = { state ->
    state?.menuState
}

/**
 * Returns an empty list when the state or the menu slice is absent, so callers never get null.
 */
internal val selectMenuItems: MenuStateSelector<List<MenuItem>> =
    createSafeSelector(root) { state ->
        state?.menuItemList ?: listOf()
    }
