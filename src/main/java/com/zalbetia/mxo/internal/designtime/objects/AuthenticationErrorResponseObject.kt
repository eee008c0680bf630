/*
 * Models an authentication error reply that pairs the two string wrappers, error and description.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class AuthenticationErrorResponseObject(
    public val error: AuthenticationErrorObject? = null,
    @SerialName(value = "error_description") public val errorDescription: AuthenticationErrorDescriptionObject? = null
)
