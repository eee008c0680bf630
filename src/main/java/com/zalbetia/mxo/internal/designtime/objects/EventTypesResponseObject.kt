/*
 * Holds an event-types response as a serializable data class, overriding each ResponseObject field
 * and typing the payload as EventTypeWithCriteriaResponseObject.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a field missing from the input decodes to null instead of
 * failing.
 */
@Serializable
internal data class EventTypesResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: EventTypeWithCriteriaResponseObject? = null
) : ResponseObject<EventTypeWithCriteriaResponseObject>()
