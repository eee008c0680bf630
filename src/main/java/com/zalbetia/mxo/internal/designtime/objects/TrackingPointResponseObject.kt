/*
 * Defines a serializable response envelope whose payload is a single TrackingPointViewObject.
 * Every field defaults to null, so a response that omits any key still decodes, with that field
 * left as null.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class TrackingPointResponseObject constructor(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: TrackingPointViewObject? = null,
) : ResponseObject<TrackingPointViewObject>()
