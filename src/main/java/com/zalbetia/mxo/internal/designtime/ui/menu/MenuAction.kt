/*
 * Actions for the menu reducer: replace the whole item list, or replace one item matched by
 * stringRes.
 */
package com.zalbetia.mxo.internal.designtime.ui.menu

import com.zalbetia.mxo.internal.ui.components.menu.MenuItem

internal sealed class MenuAction {

    data class UpdateMenuItems(val items: List<MenuItem>) : MenuAction()
    data class UpdateMenuItemEnabled(val item: MenuItem) : MenuAction()
}
