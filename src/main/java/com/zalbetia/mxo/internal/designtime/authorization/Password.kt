/*
 * Serializable wrapper that holds a password string as its only value.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import kotlinx.serialization.Serializable

@Serializable
data class Password(val value: String)
