/*
 * Registered for Throwable in commonJsonFormat, it writes only the message as a JSON string and
 * reads it back as a plain Throwable, losing the type, cause and stack trace.
 */
package com.zalbetia.mxo.internal.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object ThrowableSerializer : KSerializer<Throwable> {
    override val descriptor = buildClassSerialDescriptor("kotlin.Throwable")

    override fun serialize(encoder: Encoder, value: Throwable) {
        // A null message is written as fixed fallback text, so it decodes as non-null.
        encoder.encodeString(value.message ?: "Unknown Throwable Error.")
    }

    override fun deserialize(decoder: Decoder): Throwable {
        return Throwable(decoder.decodeString())
    }
}
