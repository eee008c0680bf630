/*
 * Short extension helpers for setting a view's visibility; there is no GONE helper here.
 */
package io.velbetia.gamechanger.videos2.ui.adapters

import android.view.View

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view but keeps its space in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}
