/*
 * Holds the editing state for a capture activity configuration: the working copy, the selected
 * proposition, activity type and customer attribute, and the original copy used for change
 * detection.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity.state

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.runtime.propositions.Proposition

/**
 * captureActivity defaults to an empty configuration and so is never null. The other fields stay
 * null until something is selected or loaded.
 */
internal data class CaptureActivityConfigurationState(
    val existingId: Value? = null,
    val captureActivity: CaptureActivityConfiguration = CaptureActivityConfiguration(),
    val proposition: Proposition? = null,
    val activityType: ActivityType? = null,
    val customerAttribute: CustomerAttribute? = null,
    val captureActivityOriginal: CaptureActivityConfiguration? = null
)
