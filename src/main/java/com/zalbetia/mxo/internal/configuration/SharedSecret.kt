/*
 * Wraps a single string value in a kotlinx-serializable data class.
 */
package com.zalbetia.mxo.internal.configuration

import kotlinx.serialization.Serializable

@Serializable
internal data class SharedSecret(
    val value: String
)
