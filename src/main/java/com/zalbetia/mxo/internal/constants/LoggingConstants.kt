/*
 * Holds the tag string for the SDK's log output.
 */
package com.zalbetia.mxo.internal.constants

internal const val MXO_LOGGING_TAG: String = "AcmeMXO"
