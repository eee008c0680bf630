/*
 * Null-safe factories: a null activity or fragment receiver yields null, otherwise each call
 * creates a new UiComponentNavigationImpl.
 */
package com.zalbetia.mxo.internal.ui.components.navigation

import android.app.Activity

import androidx.fragment.app.Fragment

fun <T : Activity?> T.uiComponentNavigation(): UiComponentNavigation? =
    if (this == null) null
    else UiComponentNavigationImpl()

fun <T : Fragment?> T.uiComponentNavigation(): UiComponentNavigation? =
    if (this == null) null
    else UiComponentNavigationImpl()
