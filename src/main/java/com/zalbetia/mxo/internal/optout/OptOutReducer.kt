/*
 * Keeps the opt-out slice of the combined state. A reducer folds OptOutAction values into an
 * immutable OptOutState stored under a key taken from the class name, and the extension property
 * reads and writes the slice under that same key. Fetch and persist actions each set their
 * in-flight flag and clear earlier errors. Success or failure then clears the flag, and failure
 * also stores the system code and throwable.
 */
package com.zalbetia.mxo.internal.optout

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.getState

/**
 * One key is shared by the property and the reducer registration so that both address the same
 * slot.
 */
internal val optOutStateName = OptOutState::class.simpleName!!

internal var ThunderheadState.optOutState: OptOutState?
    get() = getState(optOutStateName)
    set(value) = set(optOutStateName, value)

internal fun CombinedReducerBuilder.addOptOutReducer() = addReducer(optOutStateName, optOutReducer())

/**
 * Actions that are not opt-out actions give null from the outer when, and the trailing elvis then
 * returns the incoming state unchanged, even if that state is null.
 */
internal fun optOutReducer() = Reducer<OptOutState> { state, action ->
    when (action) {
        is OptOutAction -> {
            // A missing slice starts from OptOutState defaults, so the first opt-out action of any
            // kind creates it.
            val newState = state ?: OptOutState()

            // Only OptOutUpdate writes the dev fields, copying the same values as the tenant
            // fields. A later fetch success changes only the tenant fields, so the dev values
            // stay.
            when (action) {
                is OptOutAction.OptOutUpdate -> newState.copy(
                    optOut = action.optOutConfiguration.optOut,
                    isOptedOutOfCityCountryDetection = action.optOutConfiguration.optOutCityCountryDetection,
                    devOptOut = action.optOutConfiguration.optOut,
                    devOptedOutOfCityCountryDetection = action.optOutConfiguration.optOutCityCountryDetection
                )

                is OptOutAction.OptOutPersist -> newState.copy(
                    isPersistingOptOut = true,
                    persistSystemCode = null,
                    persistThrowable = null
                )

                is OptOutAction.OptOutPersistSuccess -> newState.copy(
                    isPersistingOptOut = false,
                    persistSystemCode = null,
                    persistThrowable = null
                )

                is OptOutAction.OptOutPersistFailure -> newState.copy(
                    isPersistingOptOut = false,
                    persistSystemCode = action.systemCode,
                    persistThrowable = action.throwable
                )

                is OptOutAction.OptOutFetch -> newState.copy(
                    isFetchingOptOut = true,
                    fetchSystemCode = null,
                    fetchThrowable = null
                )

                is OptOutAction.OptOutFetchSuccess -> newState.copy(
                    optOut = action.optOut,
                    isOptedOutOfCityCountryDetection = action.optOutCityCountryDetection,
                    isFetchingOptOut = false,
                    fetchSystemCode = null,
                    fetchThrowable = null
                )

                is OptOutAction.OptOutFetchFailure -> newState.copy(
                    isFetchingOptOut = false,
                    fetchSystemCode = action.systemCode,
                    fetchThrowable = action.throwable
                )
            }
        }

        else -> null
    } ?: state
}
