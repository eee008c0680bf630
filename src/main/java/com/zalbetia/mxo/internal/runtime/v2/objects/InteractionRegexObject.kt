/*
 * Wraps a string as a serializable inline value, encoded as the bare string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class InteractionRegexObject(
    val value: String
)
