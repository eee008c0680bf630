/*
 * Selectors that read the navigation state, derive from it the back stack, and from the stack
 * whether navigation is open and the current title.
 */
package com.zalbetia.mxo.internal.designtime.ui.navigation

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection
import java.util.Deque

/**
 * Yields null when either the state or its navigation slot is absent.
 */
private val root: Selector<ThunderheadState, NavigationState?> = Selector { state ->
    state?.navigationState
}

internal val selectNavigationStack: Selector<ThunderheadState, Deque<NavigationDirection>?> =
    root.createUnsafeSelector {
        it?.backStack
    }

internal val selectNavigationActivityOpen: Selector<ThunderheadState, Boolean> =
    selectNavigationStack.createSafeSelector {
        // Open whenever a stack exists, even if it is empty.
        it != null
    }

internal val selectNavigationTitle: Selector<ThunderheadState, Int?> =
    selectNavigationStack.createUnsafeSelector {
        // The head of the deque is where push adds entries, so this is the top screen's title.
        it?.peek()?.titleId
    }
