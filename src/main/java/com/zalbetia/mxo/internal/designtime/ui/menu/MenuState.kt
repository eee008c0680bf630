package com.zalbetia.mxo.internal.designtime.ui.menu

import com.zalbetia.mxo.internal.ui.components.menu.MenuItem

// Slice
internal data class MenuState(

    // Menu item
    val menuItemList: List<MenuItem> = listOf(),
)
