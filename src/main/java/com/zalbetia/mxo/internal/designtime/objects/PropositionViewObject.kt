package com.zalbetia.mxo.internal.designtime.objects

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response object representing a proposition and its child propositions.
 */
@Serializable
internal data class PropositionViewObject(
    @SerialName("children") val children: List<PropositionViewObject>? = null,
    @SerialName("code") val code: CodeObject? = null,
    @SerialName("parentId") val parentId: StringIdObject? = null,
    @SerialName("path") val path: StringPathObject? = null,
    @SerialName("type") val type: PropositionTypeObject? = null,
    @SerialName("lastModifiedBy") override val lastModifiedBy: UserViewObject? = null,
    @SerialName("lastModifiedDate") override val lastModifiedDate: LastModifiedDateObject? = null,
    @SerialName("createdBy") override val createdBy: UserViewObject? = null,
    @SerialName("createdDate") override val createdDate: CreatedDateObject? = null,
    @SerialName("isPublished") override val isPublished: PublishedObject = PublishedObject(),
    @SerialName("publishedState") override val publishedState: PublishedStateObject? = null,
    @SerialName("id") override val id: StringIdObject? = null,
    @SerialName("name") override val name: NameObject? = null,
) : ReleasableResponseViewObject()
