/*
 * Wraps a string in its own serializable inline type, encoded as that string alone.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class InteractionSessionObject(
    val value: String
)
