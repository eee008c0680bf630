package com.zalbetia.mxo.internal.runtime.capture.attribute

import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.runtime.PointPath
import kotlinx.serialization.Serializable

/**
 * Spec:
 *   **OneCaptureTrigger = OneCaptureControl[] - OneCaptureControlData** >
 * **OneCaptureConfig**
 * ```
 * [{
 *     trigger: {
 *         elementType: 'label',
 *         elementName: 'emailAddress',
 *         name: 'email_address_field',
 *         delay: 0
 *     },
 *     captures: [{ phase: 'change', path: 'element.value', type: 'text' }]
 * }]
 * ```
 *
 * > control
 * ```
 * {
 *     elementType: 'label',
 *     elementName: 'emailAddress',
 *     name: 'email_address_field',
 *     delay: 0
 * }
 * ```
 *
 * > capture attribute
 *
 * ```
 * {
 *     phase: 'change',
 *     path: 'element.value',
 *     type: 'text'
 * }
 * ```
 *
 * [elementAttributeName] - name
 * [elementType] element's tag
 * [elementName] text of the element, element.innerText for most
 * [path] by declaring in the config outside
 * [delay] delay of the capture
 * [type] [OneCaptureType]
 * [phase] [CapturePhase]
 * */
@Serializable
internal data class CaptureAttributePoint(
    override val id: CaptureAttributePointId? = null,
    val elementAttributeName: CaptureElementAttributeName? = null,
    val elementType: CaptureElementType? = null,
    val elementName: CaptureElementName? = null,
    val path: PointPath? = null,
    val delay: CaptureDelay = CaptureDelay(0),
    val type: OneCaptureType = OneCaptureType.TEXT,
    val phase: CapturePhase = CapturePhase.ONCLICK,
) : Entity {
    /**
     * Equality goes by id alone, so two points with the same id are equal even when their element,
     * path, delay, type or phase differ.
     */
    override fun equals(other: Any?): Boolean {
        // A point whose id is null is never equal to anything, not even to itself, so points
        // without an id always compare as distinct.
        return id != null && other is CaptureAttributePoint && other.id == id
    }

    override fun hashCode(): Int = id?.hashCode() ?: 0
}
