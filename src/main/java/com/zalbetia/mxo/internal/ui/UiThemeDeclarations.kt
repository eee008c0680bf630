/*
 * Builds contexts and layout inflaters under an SDK theme. inflateWithSdkTheme gets an inflater
 * from toSdkThemedLayoutInflater, which wraps the receiver through toSdkThemedContext in a
 * ContextThemeWrapper before calling LayoutInflater.from.
 */
package com.zalbetia.mxo.internal.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper

/**
 * With the defaults, the inflated view is not attached to any parent, and JvmOverloads gives Java
 * callers the shorter overloads.
 */
@JvmOverloads
fun Context.inflateWithSdkTheme(
    @LayoutRes id: Int,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false
): View {
    return toSdkThemedLayoutInflater().inflate(id, root, attachToRoot)
}

@JvmOverloads
fun Context.toSdkThemedContext(
    @StyleRes themeId: Int? = null
): Context {
    return when (themeId) {
        // A null themeId, the default, selects ThunderheadThemeDark; any non-null id is passed to
        // the wrapper as given.
        null -> ContextThemeWrapper(this, R.style.ThunderheadThemeDark)
        else -> ContextThemeWrapper(this, themeId)
    }
}

@JvmOverloads
fun Context.toSdkThemedLayoutInflater(
    @StyleRes themeId: Int? = null
): LayoutInflater {
    return LayoutInflater.from(toSdkThemedContext(themeId))
}
