/*
 * Holds a response envelope whose data payload is typed as PropositionsViewObject, overriding the
 * status, message, uuid, success and data members inherited from ResponseObject.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization decodes input lacking any of these
 * keys to null instead of failing with a missing-field error.
 */
@Serializable
internal data class PropositionsResponseObject public constructor(
    public override val status: StatusObject? = null,
    public override val messageI18nKey: MessageI18nKeyObject? = null,
    public override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    public override val message: MessageObject? = null,
    public override val uuid: UuidObject? = null,
    public override val success: SuccessObject? = null,
    public override val data: PropositionsViewObject? = null
) : ResponseObject<PropositionsViewObject>()
