/*
 * Wraps a URI in a serializable type, which is encoded through URISerializer.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.serialization.URISerializer
import java.net.URI
import kotlinx.serialization.Serializable

@Serializable
internal data class Thinstance(
    @Serializable(with = URISerializer::class)
    val value: URI
) {

    /**
     * Copy constructor that reuses the other instance's URI reference.
     */
    internal constructor(other: Thinstance) : this(other.value)
}
