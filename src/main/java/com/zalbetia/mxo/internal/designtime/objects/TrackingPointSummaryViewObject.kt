package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing a summary of a tracking point object.
 *
 * @param lastModifiedBy User details of the last user who modified this object.
 * @param lastModifiedDate Date this object was last modified by such a user.
 * @param createdBy User details of the user who created this object.
 * @param createdDate Date this object was created by such a user.
 * @param isPublished Whether this object is currently published.
 * @param publishedState The published state of this object (e.g., published, draft, ...).
 * @param id String container for the tracking point id.
 * @param name String container for the tracking point name.
 * @param path String container for the tracking point path.
 * @param typeName The type of this tracking point, serialized as "type".
 * @param propositionName The name of the proposition this tracking point object applies for.
 * @param dataAdapterAttributeName The name of the attribute this tracking point object applies for.
 * @param eventTypeName The name of the event this tracking point object applies for.
 */
@Serializable
internal data class TrackingPointSummaryViewObject(
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
    val path: StringPathObject? = null,

    @SerialName("type")
    val typeName: TrackingPointTypeObject? = null,
    val propositionName: TypeNameObject? = null,
    val dataAdapterAttributeName: TypeNameObject? = null,
    val eventTypeName: TypeNameObject? = null,
) : ReleasableResponseViewObject()
