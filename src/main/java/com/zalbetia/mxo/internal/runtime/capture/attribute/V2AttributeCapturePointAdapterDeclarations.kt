/*
 * Converts nullable directive fields into a capture point, field by field. Each helper maps null
 * either to null or to a default.
 */
package com.zalbetia.mxo.internal.runtime.capture.attribute

import com.zalbetia.mxo.internal.runtime.toPointPath
import com.zalbetia.mxo.internal.runtime.v2.objects.CaptureDelayObject
import com.zalbetia.mxo.internal.runtime.v2.objects.CaptureDirectiveObject
import com.zalbetia.mxo.internal.runtime.v2.objects.CapturePhaseObject
import com.zalbetia.mxo.internal.runtime.v2.objects.CaptureTypeObject

/**
 * A null object or a null value both give a default CaptureDelay().
 */
internal fun CaptureDelayObject?.toCaptureDelay() = this?.value
    ?.let { delay -> CaptureDelay(delay) }
    ?: CaptureDelay()

/**
 * valueOf needs an exact constant name, so an unknown name throws IllegalArgumentException instead
 * of falling back; only a null gives TEXT.
 */
internal fun CaptureTypeObject?.toCaptureType() = this
    ?.name
    ?.let { type -> OneCaptureType.valueOf(type) }
    ?: OneCaptureType.TEXT

/**
 * A missing phase defaults to ONCLICK, and unknown names throw.
 */
internal fun CapturePhaseObject?.toCapturePhase() = this
    ?.name
    ?.let { type -> CapturePhase.valueOf(type) }
    ?: CapturePhase.ONCLICK

internal fun String?.toCaptureAttributePointId() = this
    ?.let { id -> CaptureAttributePointId.parse(id) }

internal fun String?.toCaptureElementName() = this
    ?.let { name -> CaptureElementName(name) }

/**
 * Null gives null here, not a default, but unknown names still throw.
 */
internal fun String?.toCaptureElementType() = this
    ?.let { type -> CaptureElementType.valueOf(type) }

internal fun String?.toCaptureElementAttributeName() = this
    ?.let { name -> CaptureElementAttributeName(name) }

/**
 * A null directive yields null.
 */
internal fun CaptureDirectiveObject?.toCaptureAttributePoint() = this?.let {
    // Id, attribute, element type and element name stay null when absent, while delay, type and
    // phase always get defaults.
    CaptureAttributePoint(
        id = it.id?.value.toCaptureAttributePointId(),
        elementAttributeName = it.attribute?.value.toCaptureElementAttributeName(),
        elementType = it.elementType?.value.toCaptureElementType(),
        elementName = it.elementName?.value.toCaptureElementName(),
        path = it.path?.value.toPointPath(),
        delay = it.captureDelay.toCaptureDelay(),
        type = it.captureType.toCaptureType(),
        phase = it.capturePhase.toCapturePhase(),
    )
}
