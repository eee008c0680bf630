/*
 * Keeps the activity type list slice of ThunderheadState under a key taken from the state class's
 * simple name. The reducer is registered through CombinedReducerBuilder, while the extension
 * accessors read or replace the slice directly. Only ActivityTypeListAction and
 * CustomerAttributesListAction.ClearState change the slice; every other action passes the incoming
 * slice through unchanged.
 */
package com.zalbetia.mxo.internal.designtime.activitytype.state

import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.CustomerAttributesListAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

val activityTypeListStateName: String = ActivityTypeListState::class.java.simpleName

/**
 * The safe cast yields null when nothing, or an item of another type, is stored under the key.
 */
internal val ThunderheadState?.activityTypeListState: ActivityTypeListState?
    get() = this?.items?.get(activityTypeListStateName) as? ActivityTypeListState

fun CombinedReducerBuilder.addActivityTypeListReducer() {
    this.add(activityTypeListStateName, activityTypeListReducer())
}

internal fun ThunderheadState?.setActivityTypeListState(value: ActivityTypeListState?) {
    this?.set(activityTypeListStateName, value)
}

private fun activityTypeListReducer(): Reducer<ActivityTypeListState> {
    return Reducer { stateIn: ActivityTypeListState?, actionIn ->
        when (actionIn) {
            is ActivityTypeListAction -> {
                // A missing slice starts from defaults, so the first update action builds it.
                val state: ActivityTypeListState = stateIn ?: ActivityTypeListState()
                when (actionIn) {
                    is ActivityTypeListAction.UpdateActivityTypes -> {
                        state.copy(activityTypes = actionIn.activityTypes)
                    }
                    is ActivityTypeListAction.UpdateSelectedActivityType -> {
                        state.copy(selectedActivityType = actionIn.activityType)
                    }
                    is ActivityTypeListAction.UpdateFilterByName -> {
                        state.copy(displayFilterByName = actionIn.name)
                    }
                    // Clearing yields a null slice rather than an empty state.
                    ActivityTypeListAction.ClearState -> null
                }
            }
            is CustomerAttributesListAction.ClearState -> null
            else -> stateIn
        }
    }
}
