/*
 * Extension helpers that apply the same four values as margins and padding, and inflate layouts
 * with a LayoutInflater taken from the view's context.
 */
@file:JvmName("ViewUtils")

package com.zalbetia.mxo.internal.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

internal fun View.setMargins(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    // With layout params that lack margins this does nothing; otherwise requestLayout makes the
    // new margins take effect.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
        requestLayout()
    }
}

internal fun View.setMarginPadding(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    setMargins(left, top, right, bottom)
    setPadding(left, top, right, bottom)
}

internal val View.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

/**
 * With attachToRoot true the parent itself is returned; by default the parent only supplies layout
 * params to the new view.
 */
internal fun ViewGroup.inflate(@LayoutRes id: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(id, this, attachToRoot)
