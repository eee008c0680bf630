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
 * Returns null for a null receiver; otherwise every field that is null in the view object stays
 * null, except the ones given defaults below.
 */
internal fun CapturePointViewObject?.toCaptureAttribute(): CaptureAttributeConfiguration? {
    this?.let {
        return CaptureAttributeConfiguration(
            captureAttributeId = (id?.let { CaptureAttributeConfiguration.id(it) }),
            interactionConfigurationId = (interactionId?.let { InteractionConfiguration.id(it) }),
            customerAttributeId = (dataAdapterAttributeId?.let { CustomerAttribute.id(it) }),
            propositionId = (propositionId?.let { Proposition.id(it) }),
            path = (path?.let { PointPath(it) }),
            name = name?.let { Name(it) },
            elementName = elementName?.let { Name(it) },
            elementType = elementType?.let { CaptureElementType.valueOf(it) },
            captureDelay = captureDelay?.value?.let { CaptureDelay(it) } ?: CaptureDelay(),
            captureAttributeType = capturePointType?.name?.let { CaptureAttributeType.valueOf(it) }
                ?: CaptureAttributeType.PAGE,
            captureType = captureType?.name?.let { OneCaptureType.valueOf(it) } ?: OneCaptureType.TEXT,
            capturePhase = capturePhase?.name?.let { CapturePhase.valueOf(it) } ?: CapturePhase.LOAD,
            domainType = domainType?.let { CaptureDomainType.valueOf(it) }
                ?: CaptureDomainType.CUSTOMER_DATA,
            attributeName = attribute?.let { CaptureElementAttributeName(it) },
            isEnabled = isEnabled
        )
    }
    return null
}
