/*
 * Serializes a target as its wire string rather than its enum name, and decodes strings through
 * the enum's parse.
 */
package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object AssetResponseTargetSerializer : KSerializer<AssetResponseTarget> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.zalbetia.mxo.internal.runtime.assets.ResponseTarget"
    )

    override fun deserialize(decoder: Decoder): AssetResponseTarget {
        return AssetResponseTarget.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: AssetResponseTarget) {
        // MXO_CONTEXT is written as "one", and any unmatched string that was decoded comes back
        // out as "unknown".
        encoder.encodeString(value.value.lowercase())
    }
}
