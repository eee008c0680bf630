/*
 * Context helpers for inflating layouts and hiding the soft keyboard.
 */
package com.zalbetia.mxo.internal.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes

/**
 * By default the view is not attached to a parent.
 */
@JvmOverloads
internal fun Context.inflate(
    @LayoutRes id: Int,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false
): View = LayoutInflater.from(this).inflate(id, root, attachToRoot)

internal fun Context.hideSoftKeyBoardFor(view: View?) {
    // A null view is ignored, and nothing is hidden if the service isn't an InputMethodManager.
    view ?: return
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}
