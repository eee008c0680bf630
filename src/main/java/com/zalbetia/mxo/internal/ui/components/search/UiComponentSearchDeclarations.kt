/*
 * Makes search components for a fragment or an activity, each call creating a fresh instance that
 * holds no reference to its receiver.
 */
package com.zalbetia.mxo.internal.ui.components.search

import android.app.Activity

import androidx.fragment.app.Fragment

/**
 * A null receiver yields null; otherwise a new search component is made on each call.
 */
internal fun <T : Fragment?> T.uiComponentSearch(): UiComponentSearch<*>? =
    if (this == null) null
    else UiComponentSearchImpl()

internal fun <T : Activity?> T.uiComponentSearch(): UiComponentSearch<*>? =
    if (this == null) null
    else UiComponentSearchImpl()
