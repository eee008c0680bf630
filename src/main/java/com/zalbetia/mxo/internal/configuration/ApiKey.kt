/*
 * Wraps an API key string in a serializable value type.
 */
package com.zalbetia.mxo.internal.configuration

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiKey(public val value: String)
