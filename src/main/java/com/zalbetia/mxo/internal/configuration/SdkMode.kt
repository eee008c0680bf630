package com.zalbetia.mxo.internal.configuration

/**
 * Represents the Configuration state of the SDK.
 */
internal enum class SdkMode {

    /**
     * The tag is built from ordinal, so reordering or inserting entries changes every later tag.
     */
    RUNTIME,
    DESIGN_TIME_OFF,
    DESIGN_TIME_ON,
    PREVIEW_WORKS,
    PREVIEW_LIVE,
    PREVIEW_LAUNCHPAD;

    /**
     * Provides a logging-friendly tag for the SDK mode.
     */
    val tag: String = "SdkMode-$ordinal"
}
