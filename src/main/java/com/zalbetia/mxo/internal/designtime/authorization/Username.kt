package com.zalbetia.mxo.internal.designtime.authorization

import kotlinx.serialization.Serializable

/**
 * Username model.
 *
 * @property value User's username value.
 */
@Serializable
public data class Username(public val value: String)
