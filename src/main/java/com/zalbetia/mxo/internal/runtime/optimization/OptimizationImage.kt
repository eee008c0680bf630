/*
 * Decodes an optimization image whose "image-url" JSON field becomes a URI via URISerializer.
 */
package com.zalbetia.mxo.internal.runtime.optimization

import com.zalbetia.mxo.internal.serialization.URISerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.net.URI

/**
 * A missing "image-url" key leaves url as null, its default.
 */
@Serializable
internal data class OptimizationImage(
    @SerialName("image-url")
    @Serializable(with = URISerializer::class)
    val url: URI? = null,
)
