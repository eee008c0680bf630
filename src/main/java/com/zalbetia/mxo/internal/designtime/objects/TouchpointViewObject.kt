/*
 * Holds a touchpoint's optional base URL and channel, alongside the audit, publish, id and name
 * fields it overrides from ReleasableResponseViewObject.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional when decoding:
 * absent fields become null, except isPublished, which becomes a new PublishedObject().
 */
@Serializable
internal data class TouchpointViewObject(
    val baseUrl: BaseUrlObject? = null,
    val channel: ChannelObject? = null,
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
) : ReleasableResponseViewObject()
