/*
 * Carries the single navigation action: a whole replacement back stack, where null clears
 * navigation.
 */
package com.zalbetia.mxo.internal.designtime.ui.navigation

import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection
import java.util.Deque

internal sealed class NavigationAction {
    data class UpdateNavigationStack(val stack: Deque<NavigationDirection>?) : NavigationAction()
}
