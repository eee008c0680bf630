package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Input object used to deserialize a list of touchpoints as provided as part of server responses.
 */
@Serializable
internal data class TouchpointListResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: TouchpointListViewObject? = null
) : ResponseObject<TouchpointListViewObject>()
