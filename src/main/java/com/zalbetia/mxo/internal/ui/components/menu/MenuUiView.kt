package com.zalbetia.mxo.internal.ui.components.menu

import com.zalbetia.mxo.internal.ui.mvp.UiView

/**
 * Define the interface for the [MenuUiView]
 */
internal interface MenuUiView : UiView {
    /**
     * Set the items shown in the menu
     */
    fun setMenuItems(menuItems: List<MenuItem>)
}
