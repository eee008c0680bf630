/*
 * Maps a fixed set of MIME type strings to enum constants, and serializes each constant as its
 * MIME string rather than its constant name. The nested serializer writes the value property on
 * encode. On decode, it scans the constants for an exact match.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = OptimizationMimeTypeObject.Serializer::class)
internal enum class OptimizationMimeTypeObject(val value: String) {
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

    EXTERNAL("application/x-thunderhead-external-url"),
    CONTROL("application/x-thunderhead-control");

    companion object

    object Serializer : KSerializer<OptimizationMimeTypeObject> {

        override val descriptor: SerialDescriptor
            get() = buildClassSerialDescriptor("com.zalbetia.mxo.internal.runtime.v2.entities.OptimizationMimeType")

        override fun serialize(
            encoder: Encoder,
            value: OptimizationMimeTypeObject
        ) = encoder.encodeString(value.value)

        override fun deserialize(decoder: Decoder): OptimizationMimeTypeObject {
            val mimeType = decoder.decodeString()
            // The match is case-sensitive, and first throws NoSuchElementException when nothing
            // matches, so an unknown string fails deserialization.
            return OptimizationMimeTypeObject.values().first {
                it.value == mimeType
            }
        }
    }
}
