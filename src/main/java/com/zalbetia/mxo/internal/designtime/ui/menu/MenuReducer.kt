/*
 * Keeps the menu slice of the shared state under menuStateName, with a getter, a setter and a
 * reducer that builds each new MenuState from a MenuAction.
 */
package com.zalbetia.mxo.internal.designtime.ui.menu

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The getter, setter and reducer registration all use this one key.
 */
internal val menuStateName = MenuState::class.simpleName!!

internal typealias MenuStateReducer = Reducer<MenuState>
internal typealias MenuStateCombinedReducerBuilder = CombinedReducerBuilder

internal fun ThunderheadState.setMenuState(value: MenuState?) = set(menuStateName, value)

internal fun MenuStateCombinedReducerBuilder.addMenuReducer() {
    addReducer(menuStateName, menuReducer())
}

internal val ThunderheadState.menuState
    get() = items[menuStateName] as? MenuState

internal fun menuReducer(): MenuStateReducer = reducerCreator@ { state, action ->
    if (action !is MenuAction) {
        return@reducerCreator state
    }
    // A missing slice starts as an empty MenuState, so the first action can run on null state.
    val current = state ?: MenuState()
    val next = when (action) {
        is MenuAction.UpdateMenuItems -> {
            current.copy(menuItemList = action.items.toList())
        }
        is MenuAction.UpdateMenuItemEnabled -> {
            // Each item whose stringRes equals the action item's is swapped; with none matching,
            // the list keeps its contents. E.g. items A,B plus action B' gives A,B'.
            current.copy(menuItemList = current.menuItemList.map { item ->
                if (item.stringRes == action.item.stringRes) action.item else item
            })
        }
    }

    return@reducerCreator next
}
