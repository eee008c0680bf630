package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Response envelope whose data is an InteractionConfigurationViewObject; every field is nullable,
 * so absent JSON keys decode to null rather than failing.
 */
@Serializable
internal data class InteractionResponseObject(
    override val status: StatusObject?,
    override val messageI18nKey: MessageI18nKeyObject?,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>?,
    override val message: MessageObject?,
    override val uuid: UuidObject?,
    override val success: SuccessObject?,
    override val data: InteractionConfigurationViewObject?
) : ResponseObject<InteractionConfigurationViewObject>()
