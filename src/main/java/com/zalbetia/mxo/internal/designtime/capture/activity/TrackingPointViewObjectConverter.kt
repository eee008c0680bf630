/*
 * Maps a nullable tracking point view object to a CaptureActivityConfiguration, or to null for a
 * null receiver; each missing id or name field becomes a null id or name in the nested objects.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.designtime.objects.TrackingPointViewObject
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointType
import com.zalbetia.mxo.internal.runtime.propositions.Proposition

internal fun TrackingPointViewObject?.toCaptureActivityConfiguration(
    includePath: Boolean = false,
): CaptureActivityConfiguration? {
    if (this == null) {
        return null
    }

    // Any point type other than ON_CLICK, including a null one, falls back to ON_LOAD with no
    // path.
    var captureActivityPointType = CaptureActivityPointType.ON_LOAD
    var path: PointPath? = null
    // Types are matched by enum name, so a trackingPointType named ON_CLICK switches to ON_CLICK
    // and keeps the path.
    if (trackingPointType?.name == CaptureActivityPointType.ON_CLICK.name) {
        captureActivityPointType = CaptureActivityPointType.ON_CLICK
        path = this.path?.let { PointPath(it.value) }
    }

    // includePath copies the path for every point type; for example, an ON_LOAD point with path
    // "a/b" keeps that path instead of null.
    if (includePath) {
        path = this.path?.let { PointPath(it.value) }
    }

    // isGoalCompletion and isEnabled are read without null checks, unlike the other fields.
    return CaptureActivityConfiguration(
        id = id?.let { CaptureActivityConfiguration.id(it.value) },
        name = name?.let { Name(it.value) },
        path = path,
        proposition = Proposition(
            id = propositionId?.let { Proposition.id(it.value) },
            name = propositionName?.let { Name(it.value) }
        ),
        interactionId = interactionId?.let { InteractionConfiguration.id(it.value) },
        activityType = ActivityType(
            id = eventTypeId?.let { ActivityType.id(it.value) },
            name = eventTypeName?.let { Name(it.value) }
        ),
        activityPointType = captureActivityPointType,
        completion = isGoalCompletion.value,
        enabled = isEnabled.value,
        customerAttribute = CustomerAttribute(
            id = dataAdapterAttributeId?.let { CustomerAttribute.id(it.value) },
            name = dataAdapterAttributeName?.let { Name(it.value) },
        )
    )
}
