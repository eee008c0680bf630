/*
 * Holds a capture point summary as a serializable view object, adding path, type name and data
 * adapter attribute name to the properties it overrides from ReleasableResponseViewObject.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent keys; the serialized key "type" maps
 * to typeName, and isPublished falls back to a new PublishedObject rather than null.
 */
@Serializable
internal data class CapturePointSummaryViewObject(
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
    val path: StringPathObject? = null,
    @SerialName("type") val typeName: TypeNameObject? = null,
    val dataAdapterAttributeName: NameObject? = null,
) : ReleasableResponseViewObject()
