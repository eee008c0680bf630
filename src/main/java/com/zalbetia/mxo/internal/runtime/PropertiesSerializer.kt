/*
 * Writes Properties as a list of Property name/value records and rebuilds the map from such a list
 * when decoding.
 */
package com.zalbetia.mxo.internal.runtime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PropertiesSerializer : KSerializer<Properties> {
    private val propertySerializer = Property.serializer()
    private val listSerializer = ListSerializer(propertySerializer)
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.zalbetia.mxo.internal.runtime.Properties")

    override fun deserialize(decoder: Decoder): Properties {
        val nodes = decoder.decodeSerializableValue(listSerializer)
        val data = mutableMapOf<String, String>()
        // Entries are copied into the map one at a time, so if a name appears more than once, the
        // last value wins.
        nodes.forEach { data[it.name] = it.value }
        return Properties(data)
    }

    override fun serialize(encoder: Encoder, value: Properties) {
        // The list follows the iteration order of the Properties map.
        val items = value.map { Property(it.key, it.value) }
        encoder.encodeSerializableValue(listSerializer, items)
    }
}
