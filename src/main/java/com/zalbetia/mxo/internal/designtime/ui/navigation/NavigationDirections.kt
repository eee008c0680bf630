/*
 * Thunks that change the navigation back stack and the screen title together. Each one reads the
 * current stack, builds a new ArrayDeque copy so the deque held in state is never mutated, and
 * dispatches TitleAction.SetTitle and then NavigationAction.UpdateNavigationStack. The head of the
 * deque is the current screen.
 */
package com.zalbetia.mxo.internal.designtime.ui.navigation

import com.zalbetia.mxo.internal.designtime.ui.title.TitleAction
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection
import java.util.ArrayDeque

internal fun navigateTo(
    direction: NavigationDirection,
): Thunk<ThunderheadState> = Thunk { _, dispatcher, getState ->
    val stack = selectNavigationStack(getState())

    // The title is set before the stack is updated, from the target direction's titleId.
    dispatcher.dispatch(TitleAction.SetTitle(direction.titleId))

    val updatedStack = when {
        stack == null -> ArrayDeque<NavigationDirection>().apply {
            push(direction)
        }
        // A direction already on the stack is not pushed again; entries above it are popped. For
        // example, a stack [C, B, A] with C on top and target B becomes [B, A].
        stack.contains(direction) -> ArrayDeque(stack).apply {
            while (!isEmpty() && peek() != direction) {
                pop()
            }
        }
        else -> ArrayDeque(stack).apply {
            push(direction)
        }
    }
    dispatcher.dispatch(NavigationAction.UpdateNavigationStack(updatedStack))
}

internal fun navigateToAndReplaceCurrent(
    direction: NavigationDirection,
): Thunk<ThunderheadState> = Thunk { _, dispatcher, getState ->
    val stack = selectNavigationStack(getState())

    dispatcher.dispatch(TitleAction.SetTitle(direction.titleId))

    val updatedStack = when {
        stack == null -> ArrayDeque<NavigationDirection>().apply {
            push(direction)
        }
        else -> ArrayDeque(stack).apply {
            // Drops the current top before pushing. A non-null but empty stack makes pop throw
            // NoSuchElementException.
            pop()
            push(direction)
        }
    }

    dispatcher.dispatch(NavigationAction.UpdateNavigationStack(updatedStack))
}

internal fun navigateBack(): Thunk<ThunderheadState> = Thunk { _, dispatcher, getState ->
    val stack = selectNavigationStack(getState())

    if (stack == null) {
        return@Thunk Unit
    }

    val updatedStack = when {
        // Leaving the last screen clears the stack to null, which selectNavigationActivityOpen
        // reports as closed.
        stack.size == 1 -> null
        stack.isNotEmpty() -> ArrayDeque(stack).apply { pop() }
        else -> null
    }
    // peekFirst is the new top. When the stack is cleared, the title becomes null.
    dispatcher.dispatch(TitleAction.SetTitle(updatedStack?.peekFirst()?.titleId))
    dispatcher.dispatch(NavigationAction.UpdateNavigationStack(updatedStack))
}
