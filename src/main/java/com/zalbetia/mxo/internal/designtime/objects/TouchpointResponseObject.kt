package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Describes the response object for a mobile touchpoint.
 *
 *  @property status The status.
 *  @property messageI18nKey The message i18n key.
 *  @property messageI18nKeyParams Variable number of message i18n key parameters.
 *  @property message The message.
 *  @property uuid The UUID.
 *  @property success The success indicator.
 *  @property data The touchpoint view.
 */
@Serializable
internal data class TouchpointResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: TouchpointViewObject? = null
) : ResponseObject<TouchpointViewObject>()
