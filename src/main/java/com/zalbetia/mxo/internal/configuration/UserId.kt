package com.zalbetia.mxo.internal.configuration

import kotlinx.serialization.Serializable

/**
 * A data class representing a user id.
 *
 * @property value - The user id
 */
@Serializable
data class UserId(val value: String)
