/*
 * Forwards to the top-level sdkModeChange, so both call forms build the same thunk; a null mode
 * passes straight through.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

/**
 * The SdkMode thunks for callers that qualify them by this name.
 */
internal object SdkModeThunks {
    fun sdkModeChange(newSdkMode: SdkMode?): Thunk<ThunderheadState> =
        com.zalbetia.mxo.internal.configuration.sdkModeChange(newSdkMode)
}
