/*
 * Holds a serializable capture point request in which only the name is required, every other
 * wrapped field defaults to null, and enabled and captureDelay default to newly built
 * EnabledObject and CaptureDelayObject values.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * The generated serializer treats each property with a default as optional, so decoding input that
 * contains only name still succeeds and fills in the remaining fields with their defaults.
 */
@Serializable
internal data class CapturePointRequestObject(
    val name: NameObject,
    val path: StringPathObject? = null,
    val elementName: ElementNameObject? = null,
    val elementType: ElementTypeObject? = null,
    val typeName: TypeNameObject? = null,
    val captureType: CaptureTypeObject? = null,
    val attribute: AttributeObject? = null,
    val domainType: DomainTypeObject? = null,
    val defaultDataAttributeType: DataAdapterAttributeTypeObject? = null,
    val defaultDataAttributeTransformationType: TransformationTypeObject? = null,
    val enabled: EnabledObject = EnabledObject(),
    val propositionId: StringIdObject? = null,
    val interactionId: StringIdObject? = null,
    val dataAdapterAttributeId: StringIdObject? = null,
    val capturePhase: CapturePhaseObject? = null,
    val captureDelay: CaptureDelayObject = CaptureDelayObject()
)
