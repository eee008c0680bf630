/*
 * Reads the lifecycle-registration flag, treating missing state or missing initialization state as
 * false.
 */
package com.zalbetia.mxo.internal.initialization

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector

internal val selectIsLifecycleCallbacksRegistered = Selector<ThunderheadState, Boolean> {
    it?.getInitializationState()?.isLifeCycleCallbacksRegistered == true
}

fun getIsLifecycleCallbacksRegistered(thunderheadState: ThunderheadState) =
    selectIsLifecycleCallbacksRegistered(thunderheadState)
