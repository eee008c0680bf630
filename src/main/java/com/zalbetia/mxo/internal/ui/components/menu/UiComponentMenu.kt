package com.zalbetia.mxo.internal.ui.components.menu

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem.SHOW_AS_ACTION_ALWAYS

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.internal.ui.components.UiComponent

import java.lang.ref.WeakReference

/**
 * Define the base class for [UiComponentMenu]
 */
internal sealed class UiComponentMenu : Fragment(), UiComponent {
    /**
     * Held weakly so this component does not keep a Menu alive; once collected, setupMenu does
     * nothing.
     */
    private var menuRef: WeakReference<Menu?>? = null

    private var menuItems: List<MenuItem> = emptyList()

    /**
     * Set the [Menu] the items are added to
     */
    fun setMenu(menu: Menu?) {
        this.menuRef = WeakReference(menu)
        // Either the menu or the items may arrive first; both setters rebuild, so the order does
        // not matter.
        setupMenu()
    }

    /**
     * Set the items shown in the menu
     */
    fun setMenuItems(menuItems: List<MenuItem>) {
        this.menuItems = menuItems
        setupMenu()
    }

    /**
     * Rebuild the menu from the current items, if the menu is still available
     */
    private fun setupMenu() {
        // Clearing first keeps items from repeating when the list is set again.
        menuRef
                ?.get()
                ?.let { menu ->
                    menu.clear()

                    menuItems.forEach {
                        menu
                                .add(it.stringRes)
                                .apply {
                                    // requireContext throws if the fragment is not attached, so
                                    // menu and items must be set while attached.
                                    actionView = createMenuItemView(requireContext(), it)
                                    isEnabled = it.enabled
                                    setShowAsAction(SHOW_AS_ACTION_ALWAYS)
                                }
                    }
                }
    }

    /**
     * @see [Fragment]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed for the fragment to take part in the options menu.
        this.setHasOptionsMenu(true)
    }
}
