package com.zalbetia.mxo.internal.designtime.ui.title

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.getState

/** Name of the title state sub-tree. */
internal val titleStateName = TitleState::class.simpleName!!

/** Sets the title state. */
internal fun ThunderheadState.setTitleState(value: TitleState?) {
    set(titleStateName, value)
}

/** Adds a base title reducer to the [CombinedReducerBuilder]. */
internal fun CombinedReducerBuilder.addTitleReducer() {
    add(key = titleStateName, nextReducer = titleReducer())
}

/** Gets the title state. */
internal fun ThunderheadState.getTitleState(): TitleState? {
    return getState(titleStateName)
}

/**
 * Creates title state on the first title action; non-title actions return the existing state,
 * which may stay null.
 */
internal fun titleReducer(): Reducer<TitleState> {
    return Reducer { state, action ->
        when (action) {
            is TitleAction -> (state ?: TitleState()).let {
                // Exhaustive over the sealed actions, so a new action subtype must be handled
                // here.
                when (action) {
                    is TitleAction.SetTitle -> it.copy(
                        title = action.title
                    )
                }
            }
            else -> state
        }
    }
}
