@file:JvmName("UiComponentMenuKt")

package com.zalbetia.mxo.internal.ui.components.menu

import android.app.Activity

/**
 * Creates a [UiComponentMenu] when the receiver is not `null`, otherwise returns `null`
 */
internal fun <T : Activity> T?.uiComponentMenu(): UiComponentMenu? {
    // Only a null receiver yields null; the Activity is not passed to the menu.
    return this?.let {
        UiComponentMenuImpl()
    }
}
