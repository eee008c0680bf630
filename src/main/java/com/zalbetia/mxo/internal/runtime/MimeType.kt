/*
 * Maps a fixed set of media types to their string forms and serializes each constant as that
 * string. Decoding matches by substring in declaration order, so parameters or case differences
 * still resolve.
 */
package com.zalbetia.mxo.internal.runtime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = MimeType.Serializer::class)
internal enum class MimeType(val value: String) {

    // Common MimeType(s)

    JPG("image/jpeg"),
    GIF("image/gif"),
    PNG("image/png"),
    HTML("text/html"),
    CSS("text/css"),
    ZIP("application/zip"),
    JS("text/javascript"),
    JSON("application/json"),
    SWF("application/x-shockwave-flash"),
    TXT("text/plain"),
    XML("text/xml"),

    // Developer-defined MimeType(s)

    EXTERNAL("application/x-thunderhead-external-url"),
    CONTROL("application/x-thunderhead-control");

    // Serializers

    internal object Serializer : KSerializer<MimeType> {

        /**
         * Built afresh by the getter on each access.
         */
        override val descriptor: SerialDescriptor
            get() = buildClassSerialDescriptor("com.zalbetia.mxo.internal.runtime.MimeType")

        /**
         * Writes only the media type string, for example JSON becomes application/json.
         */
        override fun serialize(encoder: Encoder, value: MimeType) =
            encoder.encodeString(value.value)

        // Picks the first type whose value occurs in the lowercased input
        override fun deserialize(decoder: Decoder): MimeType {
            // Lowercasing lets input such as Text/HTML match HTML.
            val mimeTypeString = decoder.decodeString().lowercase()

            // Input like application/json; charset=utf-8 yields JSON; input matching no constant
            // makes first throw NoSuchElementException.
            return MimeType.values().first { type ->
                mimeTypeString.contains(type.value)
            }
        }
    }
}
