/*
 * Keeps the SDK-mode slice in the combined state under a key taken from the class name, with typed
 * read, write and reducer registration. The reducer handles SdkModeChange and
 * SdkModeUpdateLastDesignTimeMode by copying the previous slice with one field replaced. It starts
 * from a default SdkModeState when none exists yet, so the other field keeps its value.
 */
@file:JvmName("SdkModeReducerKt")

package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Slice key, taken from the class name; renaming SdkModeState changes the key under which the
 * state is stored.
 */
internal val sdkModeStateName = SdkModeState::class.simpleName!!

internal fun ThunderheadState.setSdkModeState(value: SdkModeState?) {
    set(sdkModeStateName, value)
}

internal fun CombinedReducerBuilder.addSdkModeReducer() =
    addReducer(key = sdkModeStateName, reducer = sdkModeReducer())

/**
 * A missing slice and a value of some other type both read as null.
 */
internal val ThunderheadState.sdkModeState: SdkModeState?
    get() = items[sdkModeStateName] as? SdkModeState

// Actions other than SdkModeAction leave the state untouched.
internal fun sdkModeReducer() = Reducer<SdkModeState> { state, action ->
    val prevState = state ?: SdkModeState()
    // Non-SdkModeAction actions return the original state, even null, so an unrelated action never
    // creates a default slice.
    when (val sdkModeAction = action as? SdkModeAction ?: return@Reducer state) {
        is SdkModeAction.SdkModeChange -> prevState.copy(sdkMode = sdkModeAction.sdkMode)
        is SdkModeAction.SdkModeUpdateLastDesignTimeMode ->
            prevState.copy(previousDesignTimeMode = sdkModeAction.previousDesignTimeMode)
    }
}
