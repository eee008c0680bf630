/*
 * Serializable API response model adding an optional tid to the inherited status message and code.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class UnauthApiResponseObject(
    val tid: TidObject? = null,
    override val statusMessage: StatusMessageObject? = null,
    override val statusCode: StatusCodeObject = StatusCodeObject(),
) : ApiResponseObject()
