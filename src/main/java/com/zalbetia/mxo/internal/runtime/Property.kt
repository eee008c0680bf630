/*
 * A serializable pair of name and value strings, used as one Properties entry.
 */
package com.zalbetia.mxo.internal.runtime

import kotlinx.serialization.Serializable

@Serializable
data class Property(val name: String, val value: String)
