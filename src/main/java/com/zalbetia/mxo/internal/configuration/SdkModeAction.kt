/*
 * Store actions: one sets the SDK mode, the other records the last design-time mode.
 */
package com.zalbetia.mxo.internal.configuration

internal sealed class SdkModeAction {
    data class SdkModeChange(val sdkMode: SdkMode) : SdkModeAction()
    data class SdkModeUpdateLastDesignTimeMode(val previousDesignTimeMode: SdkMode) : SdkModeAction()
}
