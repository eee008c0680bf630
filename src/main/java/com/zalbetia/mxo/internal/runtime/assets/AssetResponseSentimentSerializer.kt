/*
 * Serializes a sentiment as its lowercase name and reads it back through the enum's
 * case-insensitive parse, so "Positive" decodes to POSITIVE.
 */
package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object AssetResponseSentimentSerializer : KSerializer<AssetResponseSentiment> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.zalbetia.mxo.internal.runtime.assets.ResponseSentiment"
    )

    override fun deserialize(decoder: Decoder): AssetResponseSentiment {
        return AssetResponseSentiment.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: AssetResponseSentiment) {
        // Unrecognized input was already decoded to UNKNOWN, so it is written back as "unknown",
        // not as the original text.
        encoder.encodeString(value.name.lowercase())
    }
}
