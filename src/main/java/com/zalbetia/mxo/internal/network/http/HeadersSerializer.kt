/*
 * Writes Headers as a plain string-to-string map using the kotlinx map serializer, and wraps each
 * decoded map in a new Headers.
 */
package com.zalbetia.mxo.internal.network.http

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object HeadersSerializer : KSerializer<Headers> {

  private val delegateSerializer = MapSerializer(
    String.serializer(),
    String.serializer()
  )

  /**
   * Keeps the map descriptor's structure under the Headers class name, so the encoded form matches
   * an ordinary map.
   */
  override val descriptor = SerialDescriptor(
    Headers::class.qualifiedName!!,
    delegateSerializer.descriptor
  )

  override fun serialize(encoder: Encoder, value: Headers) {
    encoder.encodeSerializableValue(delegateSerializer, value)
  }

  /**
   * Decoded entries are copied again by the Headers constructor.
   */
  override fun deserialize(decoder: Decoder) = Headers(
    decoder.decodeSerializableValue(delegateSerializer)
  )
}
