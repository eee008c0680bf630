package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * @suppress
 */
@Serializable
internal data class TouchpointRequestObject(
    val name: NameObject,
    val baseUrl: BaseUrlObject,
    val channel: ChannelObject,
    val trackingId: StringIdObject? = null,
    val id: StringIdObject? = null,
)
