package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlinx.serialization.Serializable

/**
 * The operating system name of the user's device.
 */
@Serializable
public enum class OperatingSystemName {
    /**
     * Constant names are used as the v2 wire values, so renaming or reordering affects
     * serialization.
     */
    ANDROID,
    WINDOWS,
    IOS,
    OSX,
    LINUX,
    OTHER,
}
