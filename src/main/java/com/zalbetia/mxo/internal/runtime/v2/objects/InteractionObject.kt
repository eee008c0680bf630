/*
 * Wraps a java.net.URI as a serializable inline value, with URISerializer doing its encoding.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import com.zalbetia.mxo.internal.serialization.URISerializer
import java.net.URI
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class InteractionObject(
    @Serializable(with = URISerializer::class)
    val value: URI
)
