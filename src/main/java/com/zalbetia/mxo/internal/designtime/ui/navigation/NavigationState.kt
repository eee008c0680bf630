/*
 * Holds the navigation back stack, with the current screen at its head; a null stack means
 * navigation is closed.
 */
package com.zalbetia.mxo.internal.designtime.ui.navigation

import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection
import java.util.Deque

internal data class NavigationState(
    val backStack: Deque<NavigationDirection>? = null
)
