/*
 * Declaration order gives ADMIN ordinal 0 and USER ordinal 1.
 */
package com.zalbetia.mxo.internal.configuration

/**
 * The SDK mode of a [Configuration]: ADMIN is design time, USER is runtime.
 */
internal enum class Mode {
    ADMIN,
    USER,
}
