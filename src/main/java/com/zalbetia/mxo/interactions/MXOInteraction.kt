/*
 * Wraps a single URI so it serializes through URISerializer rather than a default serializer.
 */
package com.zalbetia.mxo.interactions

import com.zalbetia.mxo.internal.serialization.URISerializer
import java.net.URI
import kotlinx.serialization.Serializable

@Serializable
public data class MXOInteraction(@Serializable(with = URISerializer::class) val value: URI)
