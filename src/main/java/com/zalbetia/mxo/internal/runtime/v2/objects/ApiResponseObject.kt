/*
 * Sealed serializable response base: every subclass supplies a status code and an optional
 * message.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
public sealed class ApiResponseObject {
    public abstract val statusCode: StatusCodeObject
    public abstract val statusMessage: StatusMessageObject?
}
