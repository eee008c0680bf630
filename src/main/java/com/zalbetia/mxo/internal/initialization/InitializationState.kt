package com.zalbetia.mxo.internal.initialization

/**
 * The initialization slice: whether the SDK's lifecycle callbacks are registered.
 */
internal data class InitializationState(
    val isLifeCycleCallbacksRegistered: Boolean = false,
)
