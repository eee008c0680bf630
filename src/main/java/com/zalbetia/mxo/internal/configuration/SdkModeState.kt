/*
 * Current SDK mode, default RUNTIME, and last design-time mode, null until recorded.
 */
package com.zalbetia.mxo.internal.configuration

internal data class SdkModeState @JvmOverloads constructor(
    val sdkMode: SdkMode = SdkMode.RUNTIME,
    val previousDesignTimeMode: SdkMode? = null
)
