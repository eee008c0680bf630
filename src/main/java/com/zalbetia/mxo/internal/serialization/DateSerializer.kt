/*
 * Writes a Date as one long primitive, so formats store a plain number, and decoding gives back a
 * Date with the same millisecond value.
 */
package com.zalbetia.mxo.internal.serialization

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [Date] as its epoch milliseconds.
 */
internal object DateSerializer : KSerializer<Date> {
    override val descriptor = PrimitiveSerialDescriptor("java.util.Date", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeLong(value.time)
    }

    /**
     * Example: 1500 decodes to 1.5 seconds after the epoch.
     */
    override fun deserialize(decoder: Decoder) = Date(decoder.decodeLong())
}
