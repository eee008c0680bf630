/*
 * Editing state for a capture attribute configuration: the working configuration, default-built
 * unless given, plus an optional existing id, selected customer attribute and original
 * configuration, each null by default.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute

internal data class CaptureAttributeConfigurationState(
    val existingId: Value? = null,
    val captureAttribute: CaptureAttributeConfiguration = CaptureAttributeConfiguration(),
    val customerAttribute: CustomerAttribute? = null,
    val originalCaptureAttribute: CaptureAttributeConfiguration? = null
)
