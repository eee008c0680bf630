/*
 * Registers a reducer for the touchpoint part of the shared ThunderheadState under one key, and
 * provides typed get and set helpers for that part. The reducer reacts only to TouchpointsAction
 * values. The get actions track the current touchpoint id. The create actions drive an in-progress
 * flag plus the system code and throwable from the last failure. A create request or success
 * clears earlier failure details, so only the most recent failed attempt is kept.
 */
package com.zalbetia.mxo.internal.designtime.touchpoints

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsAction.CreateTouchpoint
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsAction.CreateTouchpointFailure
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsAction.CreateTouchpointSuccess
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsAction.GetTouchpoint
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsAction.GetTouchpointFailure
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsAction.GetTouchpointSuccess
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The key comes from the class's simple name, so registration, reads and writes all use the same
 * slot; renaming TouchpointsState changes the key.
 */
internal val touchpointsStateName = TouchpointsState::class.simpleName!!

internal fun CombinedReducerBuilder.addTouchpointsReducer() =
    add(touchpointsStateName, touchpointsReducer())

internal fun ThunderheadState.getTouchpointsState(): TouchpointsState? =
    get<TouchpointsState?>(touchpointsStateName)

internal fun ThunderheadState.setTouchpointsState(value: TouchpointsState?) =
    set(touchpointsStateName, value)

internal fun touchpointsReducer(): Reducer<TouchpointsState?> {
    return { touchpointsState, action ->
        when (action) {
            is TouchpointsAction -> {
                // A missing part is replaced by defaults once any touchpoint action arrives, so
                // even GetTouchpoint turns a null part into a default TouchpointsState.
                var modifiedTouchpointsState = touchpointsState ?: TouchpointsState()
                when (action) {
                    GetTouchpoint -> modifiedTouchpointsState
                    is GetTouchpointSuccess -> modifiedTouchpointsState.copy(
                        currentTouchpointId = action.id?.toString()
                    )

                    is GetTouchpointFailure -> modifiedTouchpointsState.copy(currentTouchpointId = null)
                    // Starting a create wipes the previous failure's code and error, so after a
                    // failure this leaves isCreatingTouchpoint true with both fields null.
                    CreateTouchpoint -> {
                        modifiedTouchpointsState = modifiedTouchpointsState.copy(
                            isCreatingTouchpoint = true,
                            createTouchpointSystemCode = null,
                            createTouchpointError = null,
                        )
                        modifiedTouchpointsState
                    }

                    CreateTouchpointSuccess -> {
                        modifiedTouchpointsState = modifiedTouchpointsState.copy(
                            isCreatingTouchpoint = false,
                            createTouchpointSystemCode = null,
                            createTouchpointError = null
                        )
                        modifiedTouchpointsState
                    }

                    is CreateTouchpointFailure -> {
                        modifiedTouchpointsState = modifiedTouchpointsState.copy(
                            isCreatingTouchpoint = false,
                            createTouchpointSystemCode = action.systemCode,
                            createTouchpointError = action.throwable
                        )
                        modifiedTouchpointsState
                    }
                }
            }

            else -> {
                // Unrelated actions return the part unchanged, including null when it was never
                // set.
                touchpointsState
            }
        }
    }
}
