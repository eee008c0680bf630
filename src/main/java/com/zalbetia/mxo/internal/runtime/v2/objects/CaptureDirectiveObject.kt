package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Every field is optional, so a directive with no keys still decodes; only captureDelay gets a
 * non-null default, 0.
 */
@Serializable
internal class CaptureDirectiveObject(
    val id: StringIdObject? = null,
    val path: StringPathObject? = null,
    val elementName: ElementNameObject? = null,
    val elementType: ElementTypeObject? = null,
    val attribute: AttributeObject? = null,
    val captureDelay: CaptureDelayObject = CaptureDelayObject(),
    val captureType: CaptureTypeObject? = null,
    val capturePhase: CapturePhaseObject? = null,
    val typeName: TypeNameObject? = null
)
