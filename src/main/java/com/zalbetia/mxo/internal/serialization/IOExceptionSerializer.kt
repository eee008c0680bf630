/*
 * Turns an IOException into a single JSON string that carries only its message, and rebuilds a
 * plain IOException from that string, so the cause, stack trace and subclass are dropped.
 */
package com.zalbetia.mxo.internal.serialization

import java.io.IOException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
internal object IOExceptionSerializer : KSerializer<IOException> {
    override val descriptor = buildClassSerialDescriptor("java.io.IOException")

    override fun serialize(encoder: Encoder, value: IOException) {
        encoder.encodeString(value.message ?: "Unknown IOException")
    }

    /**
     * A null message comes back as the fallback text, never as null.
     */
    override fun deserialize(decoder: Decoder) = IOException(decoder.decodeString())
}
