/*
 * Converts the AdStarted player event to and from a structured format with kotlinx.serialization,
 * field by field, through a fixed element table. The descriptor sets the index and name of each of
 * the eight elements, and both directions use those indices. Decoding collects the elements into
 * local variables and records which ones arrived in a bit mask. It then rejects input that lacks a
 * required element and builds the event. Encoding writes the seven required elements every time,
 * and writes the ad element only under a condition.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object AdStartedSerializer : KSerializer<com.bitmovin.player.api.event.PlayerEvent.AdStarted> {
    /**
     * Element indices 0 to 7 must match the indices used in deserialize and serialize. The first
     * seven are marked non-optional, so the format expects them. Only "ad" may be left out.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdStarted", null, 8).apply {
        addElement("clientType", false)
        addElement("clickThroughUrl", false)
        addElement("indexInQueue", false)
        addElement("duration", false)
        addElement("timeOffset", false)
        addElement("position", false)
        addElement("skipOffset", false)
        addElement("ad", true)
    }
    /**
     * Fields are read into local variables first, because the event can only be constructed once
     * every value is known.
     */
    public override fun deserialize(decoder: Decoder): com.bitmovin.player.api.event.PlayerEvent.AdStarted {
        var clientType: AdSourceType? = null
        var clickThroughUrl: String? = null
        var indexInQueue = 0
        var duration = 0.0
        var timeOffset = 0.0
        var position: String? = null
        var skipOffset = 0.0
        var ad: com.bitmovin.player.api.advertising.Ad? = null
        // One bit per element index that was present in the input
        var seenElements: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the format promises every element in descriptor order, so the code
        // reads them straight through without asking for indices.
        if (input.decodeSequentially()) {
            clientType = input.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AdSourceType::class, com.bitmovin.player.api.advertising.AdSourceType.serializer().nullable as KSerializer<AdSourceType>, emptyArray<KSerializer<*>>()), clientType)
            clickThroughUrl = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), clickThroughUrl)
            indexInQueue = input.decodeIntElement(descriptor, 2)
            duration = input.decodeDoubleElement(descriptor, 3)
            timeOffset = input.decodeDoubleElement(descriptor, 4)
            position = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), position)
            skipOffset = input.decodeDoubleElement(descriptor, 6)
            ad = input.decodeNullableSerializableElement(descriptor, 7, ContextualSerializer(com.bitmovin.player.api.advertising.Ad::class, PolymorphicSerializer(com.bitmovin.player.api.advertising.Ad::class).nullable as KSerializer<Ad>, emptyArray<KSerializer<*>>()), ad)
            // 255 sets all eight bits, because sequential input always carries every element.
            seenElements = 255
        } else 
            loop@while (true) {
                val index: Int = input.decodeElementIndex(descriptor)
                // A value of -1 ends the structure. Any index above 7 is an element this
                // serializer does not know, and it fails the decode.
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        clientType = input.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AdSourceType::class, com.bitmovin.player.api.advertising.AdSourceType.serializer().nullable as KSerializer<AdSourceType>, emptyArray<KSerializer<*>>()), clientType)
                        seenElements = seenElements or 1
                    }
                    1 -> {
                        clickThroughUrl = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), clickThroughUrl)
                        seenElements = seenElements or 2
                    }
                    2 -> {
                        indexInQueue = input.decodeIntElement(descriptor, 2)
                        seenElements = seenElements or 4
                    }
                    3 -> {
                        duration = input.decodeDoubleElement(descriptor, 3)
                        seenElements = seenElements or 8
                    }
                    4 -> {
                        timeOffset = input.decodeDoubleElement(descriptor, 4)
                        seenElements = seenElements or 16
                    }
                    5 -> {
                        position = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), position)
                        seenElements = seenElements or 32
                    }
                    6 -> {
                        skipOffset = input.decodeDoubleElement(descriptor, 6)
                        seenElements = seenElements or 64
                    }
                    7 -> {
                        ad = input.decodeNullableSerializableElement(descriptor, 7, ContextualSerializer(com.bitmovin.player.api.advertising.Ad::class, PolymorphicSerializer(com.bitmovin.player.api.advertising.Ad::class).nullable as KSerializer<Ad>, emptyArray<KSerializer<*>>()), ad)
                        seenElements = seenElements or 128
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        // The structure is closed before the required-field check runs, so the decoder finishes
        // consuming this object even if the check then throws.
        input.endStructure(descriptor)
        // Elements 0 to 6 are required
        if (127 != (seenElements and 127)) {
            // Mask 127 covers bits 0 to 6. For example, if skipOffset is absent, seenElements is
            // 63, and 63 differs from 127, so decoding fails and reports that element.
            throwMissingFieldException(seenElements, 127, descriptor)
        }
        // Ad is passed as null unless bit 128 was set. When the bit is set, the decoded value is
        // passed, which may itself be null.
        return com.bitmovin.player.api.event.PlayerEvent.AdStarted(clientType, clickThroughUrl, indexInQueue, duration, timeOffset, position, skipOffset, if (seenElements and 128 == 0) null else ad)
    }
    /**
     * ContextualSerializer first looks up a serializer registered for the class in the format's
     * serializers module. If none is found, it uses the fallback given here.
     */
    public override fun serialize(encoder: Encoder, value: com.bitmovin.player.api.event.PlayerEvent.AdStarted) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AdSourceType::class, com.bitmovin.player.api.advertising.AdSourceType.serializer().nullable as KSerializer<AdSourceType>, emptyArray<KSerializer<*>>()), value.clientType)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clickThroughUrl)
        output.encodeIntElement(descriptor, 2, value.indexInQueue)
        output.encodeDoubleElement(descriptor, 3, value.duration)
        output.encodeDoubleElement(descriptor, 4, value.timeOffset)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.position)
        output.encodeDoubleElement(descriptor, 6, value.skipOffset)
        // A null ad is omitted unless the format is set to encode default values. A non-null ad is
        // always written.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.ad != null) {
            output.encodeNullableSerializableElement(descriptor, 7, ContextualSerializer(com.bitmovin.player.api.advertising.Ad::class, PolymorphicSerializer(com.bitmovin.player.api.advertising.Ad::class).nullable as KSerializer<Ad>, emptyArray<KSerializer<*>>()), value.ad)
        }
        output.endStructure(descriptor)
    }
}
