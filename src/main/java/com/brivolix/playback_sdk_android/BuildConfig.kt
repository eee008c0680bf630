/*
 * Exposes the SDK version as an internal compile-time constant string.
 */
package com.brivolix.playback_sdk_android

object BuildConfig {
    internal const val SDK_VERSION = "1.0.2"
}
