/*
 * Helpers for the login screen that set a view's layout width and test or read a possibly absent
 * text field.
 */
package com.zalbetia.mxo.internal.designtime.login.ui

import android.view.View
import com.google.android.material.textfield.TextInputEditText

internal fun View.setWidth(width: Int)
{
    layoutParams.width = width
}

internal fun TextInputEditText?.isNullOrEmpty(): Boolean
{
    return this?.text.isNullOrEmpty()
}

internal fun TextInputEditText?.textOrEmpty(): String
{
    return this?.text?.toString() ?: ""
}
