/*
 * Serializable enum of the two activity capture point types.
 */
package com.zalbetia.mxo.internal.runtime.capture.activity

import kotlinx.serialization.Serializable

@Serializable
internal enum class CaptureActivityPointType {
    ON_LOAD, ON_CLICK
}
