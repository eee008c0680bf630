/*
 * Maps a capture point view object onto a CaptureAttributeConfiguration by unwrapping each field's
 * value into the matching configuration type. Absent ids, names and element type stay null, while
 * delay, point type, capture type, phase and domain fall back to defaults. Enum fields are matched
 * by name with valueOf, so a name outside the target enum throws IllegalArgumentException rather
 * than defaulting.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.designtime.objects.CapturePointViewObject
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureDelay
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementAttributeName
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementType
import com.zalbetia.mxo.internal.runtime.capture.attribute.CapturePhase
import com.zalbetia.mxo.internal.runtime.capture.attribute.OneCaptureType
import com.zalbetia.mxo.internal.runtime.propositions.Proposition

/**
 * A null receiver yields null instead of throwing, so this can be called on a view object that may
 * be missing.
 */
internal fun CapturePointViewObject?.toCaptureAttribute(): CaptureAttributeConfiguration? {
    this?.let {
        // For example, with domainType absent and capturePointType named COOKIE, the result has
        // CUSTOMER_DATA and COOKIE; a domain value of "proposition_data" would throw, because
        // valueOf is case-sensitive.
        return CaptureAttributeConfiguration(
            id = (id?.let { CaptureAttributeConfiguration.id(it.value) }),
            interactionId = (interactionId?.let { InteractionConfiguration.id(it.value) }),
            customerAttributeId = (dataAdapterAttributeId?.let { CustomerAttribute.id(it.value) }),
            propositionId = (propositionId?.let { Proposition.id(it.value) }),
            path = (path?.let { PointPath(it.value) }),
            name = name?.let { Name(it.value) },
            elementName = elementName?.let { Name(it.value) },
            elementType = elementType?.let { CaptureElementType.valueOf(it.value) },
            captureDelay = captureDelay?.value?.let { CaptureDelay(it) } ?: CaptureDelay(),
            pointType = capturePointType?.name?.let { CaptureAttributeType.valueOf(it) }
                ?: CaptureAttributeType.PAGE,
            oneCaptureType = captureType?.name?.let { OneCaptureType.valueOf(it) } ?: OneCaptureType.TEXT,
            phase = capturePhase?.name?.let { CapturePhase.valueOf(it) } ?: CapturePhase.LOAD,
            domainType = domainType?.let { CaptureDomainType.valueOf(it.value) }
                ?: CaptureDomainType.CUSTOMER_DATA,
            elementAttributeName = attribute?.let { CaptureElementAttributeName(it.value) },
            enabled = isEnabled.value
        )
    }
    return null
}
