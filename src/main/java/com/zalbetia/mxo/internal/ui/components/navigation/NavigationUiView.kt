package com.zalbetia.mxo.internal.ui.components.navigation

import com.zalbetia.mxo.internal.ui.mvp.UiView

import java.util.Deque

/**
 * This interface represents the contract between a [NavigationUiPresenter]
 * and a [NavigationUiComponent]. It dictates how the [NavigationUiPresenter] interacts and
 * updates the [NavigationUiComponent].
 */
interface NavigationUiView : UiView {

    /**
     * Sends the latest [NavigationDirection] in order for a given
     * interaction.
     */
    fun navigate(navigateStack: Deque<NavigationDirection>)

    /**
     * Marks an interaction as complete. For example, navigating
     * back by tapping on the back button.
     */
    fun close()
}
