/*
 * Fills a menu from th_menu_submit and exposes its submit item and the check icon inside that
 * item's action view.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.zalbetia.mxo.internal.ui.R

internal class SubmitMenuBinding(
    menu: Menu,
    menuInflater: MenuInflater,
) : MenuBinding(R.menu.th_menu_submit, menu, menuInflater) {

    val submitItem: MenuItem? by lazy { menuRef?.findItem(R.id.th_menu_submit) }

    /**
     * Null when the item is missing, when the item has no action view, or when no view with this
     * id is found in it.
     */
    val submitItemView: View? by lazy { submitItem?.actionView?.findViewById(R.id.th_view_menu_submit_item_icon_check) }
}
