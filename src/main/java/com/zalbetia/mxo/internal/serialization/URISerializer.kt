/*
 * Stores a URI as one JSON string and parses it back with the URI constructor.
 */
package com.zalbetia.mxo.internal.serialization

import java.net.URI
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
internal object URISerializer : KSerializer<URI> {
    override val descriptor = buildClassSerialDescriptor("java.net.URI")

    override fun serialize(encoder: Encoder, value: URI) {
        // toASCIIString percent-encodes non-ASCII characters, so a path like /é is written as
        // /%C3%A9 and decodes to that encoded form.
        encoder.encodeString(value.toASCIIString())
    }

    /**
     * Malformed text makes the constructor throw URISyntaxException.
     */
    override fun deserialize(decoder: Decoder) = URI(decoder.decodeString())
}
