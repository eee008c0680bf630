@file:JvmName("MenuItemViewKt")

package com.zalbetia.mxo.internal.ui.components.menu

import android.content.Context
import android.view.View

import com.zalbetia.mxo.internal.ui.binding.ComponentMenuViewBinding

/**
 * Creates the action view for a [MenuItem]; uses the item's text when present, otherwise its string resource.
 */
internal fun createMenuItemView(context: Context, menuItem: MenuItem): View? {
    return ComponentMenuViewBinding(context).viewTTFAppCompatText?.apply {
        isEnabled = menuItem.enabled
        // An empty text counts as missing, so the string resource is used.
        if (menuItem.text.isNullOrEmpty()) {
            setText(menuItem.stringRes)
        } else {
            text = menuItem.text
        }
        // Disabled items get no click listener, so onSubmit never runs for them.
        if (menuItem.enabled) setOnClickListener { menuItem.onSubmit() }
    }
}
