/*
 * Describes one capture point as a serializable view object, in which each field wraps its value
 * in a small typed object and the audit, publish, id and name fields override members of
 * ReleasableResponseViewObject.
 */
package com.zalbetia.mxo.internal.designtime.objects

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so kotlinx.serialization treats each key as optional
 * when decoding. Absent keys become null, except enabled and isPublished, which fall back to newly
 * built EnabledObject and PublishedObject instances. The property isEnabled maps to the key
 * enabled.
 */
@Serializable
internal data class CapturePointViewObject(
    val attribute: AttributeObject? = null,
    val captureDelay: CaptureDelayObject? = null,
    val capturePhase: CapturePhaseObject? = null,
    val capturePointType: CapturePointTypeObject? = null,
    val captureType: CaptureTypeObject? = null,
    val dataAdapterAttributeId: StringIdObject? = null,
    val dataAdapterAttributeName: NameObject? = null,
    val domainType: DomainTypeObject? = null,
    val elementName: ElementNameObject? = null,
    val elementType: ElementTypeObject? = null,
    val interactionId: StringIdObject? = null,
    val path: StringPathObject? = null,
    val propositionId: StringIdObject? = null,
    val typeName: TypeNameObject? = null,
    @SerialName("enabled") val isEnabled: EnabledObject = EnabledObject(),
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    @SerialName("isPublished") override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
) : ReleasableResponseViewObject()
