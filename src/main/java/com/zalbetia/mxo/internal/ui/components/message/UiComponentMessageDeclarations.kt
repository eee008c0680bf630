/*
 * Makes message components for an activity or a fragment; the file's JvmName gives Java callers
 * one class, UiComponentMessageKt, for both.
 */
@file:JvmName("UiComponentMessageKt")

package com.zalbetia.mxo.internal.ui.components.message

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Returns null on a null receiver; otherwise returns a new component that is not yet attached to
 * the activity.
 */
internal fun <T : Activity?> T.uiComponentMessage(): UiComponentMessage? {
    return takeIf { it != null }?.let {
        UiComponentMessageImpl()
    }
}

/**
 * As with the activity form, the component is built without any reference to the fragment.
 */
internal fun <T : Fragment?> T.uiComponentMessage(): UiComponentMessage? {
    return takeIf { it != null }?.let {
        UiComponentMessageImpl()
    }
}
