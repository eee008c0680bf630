package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Represents a common object for returning data from the backend
 */
@Serializable
internal sealed class ResponseObject<out T> {

    /**
     * The out variance lets a response carrying a subtype stand in for one carrying its supertype,
     * since data is only read.
     */
    abstract val uuid: UuidObject?
    abstract val data: T?
    abstract val success: SuccessObject?
    abstract val status: StatusObject?
    abstract val message: MessageObject?
    abstract val messageI18nKey: MessageI18nKeyObject?
    abstract val messageI18nKeyParams: List<MessageI18nKeyParamObject>?
}
