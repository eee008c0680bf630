/*
 * Holds the SDK version string as a compile-time constant.
 */
package com.zalbetia.mxo.internal.constants

internal const val SDK_VERSION: String = "1.3.0"
