/*
 * Presenter contract for the navigation view, adding a back-navigation request.
 */
package com.zalbetia.mxo.internal.ui.components.navigation

import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

interface NavigationUiPresenter : UiPresenter<NavigationUiView> {
    fun performNavigateBack()
}
