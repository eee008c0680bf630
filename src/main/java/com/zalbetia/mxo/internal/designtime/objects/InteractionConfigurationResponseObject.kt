/*
 * Binds the generic ResponseObject envelope to an InteractionConfigurationListViewObject payload
 * so kotlinx.serialization can decode that response.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts JSON that omits any of them instead of
 * failing on missing fields.
 */
@Serializable
internal data class InteractionConfigurationResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: MutableList<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: InteractionConfigurationListViewObject? = null
) : ResponseObject<InteractionConfigurationListViewObject>()
