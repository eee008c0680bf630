/*
 * Registered as the contextual serializer for Nothing in commonJsonFormat, so any attempt to
 * encode or decode such a value fails with a SerializationException instead of producing data.
 */
package com.zalbetia.mxo.internal.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object NothingSerializer : KSerializer<Nothing> {
    override val descriptor = buildClassSerialDescriptor("kotlin.Nothing")

    override fun deserialize(decoder: Decoder): Nothing {
        throw SerializationException("Not serializable")
    }

    /**
     * Nothing has no instances, so no real value can ever reach this.
     */
    override fun serialize(encoder: Encoder, value: Nothing) {
        throw SerializationException("Not serializable")
    }
}
