/*
 * Response wrapper whose data payload is a ReleaseViewObject, filling in the generic
 * ResponseObject contract with nullable fields.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Because every property defaults to null, kotlinx.serialization treats each key as optional, so
 * decoding succeeds when any key is absent from the input.
 */
@Serializable
internal data class ReleaseResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: ReleaseViewObject? = null,
) : ResponseObject<ReleaseViewObject>()
