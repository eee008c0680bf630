/*
 * Converts the player's TweaksConfig to and from a structured format with kotlinx.serialization,
 * using sixteen optional elements, each with a default. Decoding records the elements that arrive
 * in a 16-bit mask, and any element not present takes its default when the config is built.
 * Encoding is the mirror image: it skips an element whose value equals that default, unless the
 * format asks for defaults to be encoded. Because of this, a decode followed by an encode leaves
 * out the same elements. The defaults are written out twice, once in deserialize and once in
 * serialize, and the two copies must stay equal.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.TweaksConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The private constructor and the companion instance make this serializer available as a single
 * shared instance.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class TweaksConfigSerializer private constructor() : KSerializer<com.bitmovin.player.api.TweaksConfig> {
    companion object {
        val instance = TweaksConfigSerializer()
    }
    /**
     * Every element is marked optional, so input with any subset of these names, even an empty
     * object, can be decoded.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.TweaksConfig", null, 16).apply {
        addElement("timeChangedInterval", true)
        addElement("bandwidthEstimateWeightLimit", true)
        addElement("languagePropertyNormalization", true)
        addElement("localDynamicDashWindowUpdateInterval", true)
        addElement("useFiletypeExtractorFallbackForHls", true)
        addElement("useDrmSessionForClearPeriods", true)
        addElement("useDrmSessionForClearSources", true)
        addElement("shouldApplyTtmlRegionWorkaround", true)
        addElement("devicesThatRequireSurfaceWorkaround", true)
        addElement("enableImageMediaPlaylistThumbnailParsingForLive", true)
        addElement("enableExoPlayerDebugLogging", true)
        addElement("discardAdsWhileCasting", true)
        addElement("preferSoftwareDecodingForAds", true)
        addElement("allowChunklessPreparationForHls", true)
        addElement("enableFrameAboutToBeRenderedEvent", true)
        addElement("minForwardBufferLevelForQualityIncrease", true)
    }
    /**
     * Each local variable starts with a placeholder. The real default is applied only after
     * decoding, based on the bit mask, so a placeholder like false for
     * languagePropertyNormalization never reaches the result when the element is absent.
     */
    override fun deserialize(decoder: Decoder): com.bitmovin.player.api.TweaksConfig {
        var timeChangedInterval = 0.0
        var bandwidthEstimateWeightLimit = 0
        var languagePropertyNormalization = false
        var localDynamicDashWindowUpdateInterval: Double? = null
        var useFiletypeExtractorFallbackForHls = false
        var useDrmSessionForClearPeriods = false
        var useDrmSessionForClearSources = false
        var shouldApplyTtmlRegionWorkaround = false
        var devicesThatRequireSurfaceWorkaround: List<DeviceDescription>? = null
        var enableImageMediaPlaylistThumbnailParsingForLive = false
        var enableExoPlayerDebugLogging = false
        var discardAdsWhileCasting = false
        var preferSoftwareDecodingForAds = false
        var allowChunklessPreparationForHls = false
        var enableFrameAboutToBeRenderedEvent = false
        var minForwardBufferLevelForQualityIncrease: Double? = null
        // One bit per element index that was present in the input
        var seenElements: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Sequential mode delivers all sixteen elements in descriptor order, so none of the
        // defaults are used on this path.
        if (input.decodeSequentially()) {
            timeChangedInterval = input.decodeDoubleElement(descriptor, 0)
            bandwidthEstimateWeightLimit = input.decodeIntElement(descriptor, 1)
            languagePropertyNormalization = input.decodeBooleanElement(descriptor, 2)
            localDynamicDashWindowUpdateInterval = input.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), localDynamicDashWindowUpdateInterval)
            useFiletypeExtractorFallbackForHls = input.decodeBooleanElement(descriptor, 4)
            useDrmSessionForClearPeriods = input.decodeBooleanElement(descriptor, 5)
            useDrmSessionForClearSources = input.decodeBooleanElement(descriptor, 6)
            shouldApplyTtmlRegionWorkaround = input.decodeBooleanElement(descriptor, 7)
            devicesThatRequireSurfaceWorkaround = input.decodeSerializableElement(descriptor, 8, ListSerializer(ContextualSerializer(DeviceDescription::class)), devicesThatRequireSurfaceWorkaround)
            enableImageMediaPlaylistThumbnailParsingForLive = input.decodeBooleanElement(descriptor, 9)
            enableExoPlayerDebugLogging = input.decodeBooleanElement(descriptor, 10)
            discardAdsWhileCasting = input.decodeBooleanElement(descriptor, 11)
            preferSoftwareDecodingForAds = input.decodeBooleanElement(descriptor, 12)
            allowChunklessPreparationForHls = input.decodeBooleanElement(descriptor, 13)
            enableFrameAboutToBeRenderedEvent = input.decodeBooleanElement(descriptor, 14)
            minForwardBufferLevelForQualityIncrease = input.decodeNullableSerializableElement(descriptor, 15, Double.serializer(), minForwardBufferLevelForQualityIncrease)
            // 65535 sets all sixteen bits, which marks every element as present.
            seenElements = 65535
        } else 
            loop@ while (true) {
                val index: Int = input.decodeElementIndex(descriptor)
                // A value of -1 ends the structure. An index of 16 or more is unknown and fails
                // the decode.
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        timeChangedInterval = input.decodeDoubleElement(descriptor, 0)
                        seenElements = seenElements or 1
                    }
                    1 -> {
                        bandwidthEstimateWeightLimit = input.decodeIntElement(descriptor, 1)
                        seenElements = seenElements or 2
                    }
                    2 -> {
                        languagePropertyNormalization = input.decodeBooleanElement(descriptor, 2)
                        seenElements = seenElements or 4
                    }
                    3 -> {
                        // An element present with an explicit null still sets bit 8. The result is
                        // null in both that case and the absent case.
                        localDynamicDashWindowUpdateInterval = input.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), localDynamicDashWindowUpdateInterval)
                        seenElements = seenElements or 8
                    }
                    4 -> {
                        useFiletypeExtractorFallbackForHls = input.decodeBooleanElement(descriptor, 4)
                        seenElements = seenElements or 16
                    }
                    5 -> {
                        useDrmSessionForClearPeriods = input.decodeBooleanElement(descriptor, 5)
                        seenElements = seenElements or 32
                    }
                    6 -> {
                        useDrmSessionForClearSources = input.decodeBooleanElement(descriptor, 6)
                        seenElements = seenElements or 64
                    }
                    7 -> {
                        shouldApplyTtmlRegionWorkaround = input.decodeBooleanElement(descriptor, 7)
                        seenElements = seenElements or 128
                    }
                    8 -> {
                        // Each list entry is serialized contextually, so the format's serializers
                        // module must provide a serializer for DeviceDescription.
                        devicesThatRequireSurfaceWorkaround = input.decodeSerializableElement(descriptor, 8, ListSerializer(ContextualSerializer(DeviceDescription::class)), devicesThatRequireSurfaceWorkaround)
                        seenElements = seenElements or 256
                    }
                    9 -> {
                        enableImageMediaPlaylistThumbnailParsingForLive = input.decodeBooleanElement(descriptor, 9)
                        seenElements = seenElements or 512
                    }
                    10 -> {
                        enableExoPlayerDebugLogging = input.decodeBooleanElement(descriptor, 10)
                        seenElements = seenElements or 1024
                    }
                    11 -> {
                        discardAdsWhileCasting = input.decodeBooleanElement(descriptor, 11)
                        seenElements = seenElements or 2048
                    }
                    12 -> {
                        preferSoftwareDecodingForAds = input.decodeBooleanElement(descriptor, 12)
                        seenElements = seenElements or 4096
                    }
                    13 -> {
                        allowChunklessPreparationForHls = input.decodeBooleanElement(descriptor, 13)
                        seenElements = seenElements or 8192
                    }
                    14 -> {
                        enableFrameAboutToBeRenderedEvent = input.decodeBooleanElement(descriptor, 14)
                        seenElements = seenElements or 16384
                    }
                    15 -> {
                        minForwardBufferLevelForQualityIncrease = input.decodeNullableSerializableElement(descriptor, 15, Double.serializer(), minForwardBufferLevelForQualityIncrease)
                        seenElements = seenElements or 32768
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        // The structure is closed before the config is built. For example, input holding only
        // bandwidthEstimateWeightLimit = 500 leaves seenElements at 2. The config then gets 500
        // there, 0.2 for timeChangedInterval, true for languagePropertyNormalization and
        // shouldApplyTtmlRegionWorkaround, an empty device list, nulls for the two nullable
        // doubles, and false for the rest. The non-null assertion on the device list is reached
        // only when bit 256 shows the list was decoded.
        input.endStructure(descriptor)
        // Elements missing from the input fall back to their defaults
        return com.bitmovin.player.api.TweaksConfig(if (seenElements and 1 == 0) 0.2 else timeChangedInterval, if (seenElements and 2 == 0) 2000 else bandwidthEstimateWeightLimit, if (seenElements and 4 == 0) true else languagePropertyNormalization, (if (seenElements and 8 == 0) null else localDynamicDashWindowUpdateInterval), if (seenElements and 16 == 0) false else useFiletypeExtractorFallbackForHls, if (seenElements and 32 == 0) false else useDrmSessionForClearPeriods, if (seenElements and 64 == 0) false else useDrmSessionForClearSources, if (seenElements and 128 == 0) true else shouldApplyTtmlRegionWorkaround, if (seenElements and 256 == 0) emptyList() else devicesThatRequireSurfaceWorkaround!!, if (seenElements and 512 == 0) false else enableImageMediaPlaylistThumbnailParsingForLive, if (seenElements and 1024 == 0) false else enableExoPlayerDebugLogging, if (seenElements and 2048 == 0) false else discardAdsWhileCasting, if (seenElements and 4096 == 0) false else preferSoftwareDecodingForAds, if (seenElements and 8192 == 0) false else allowChunklessPreparationForHls, if (seenElements and 16384 == 0) false else enableFrameAboutToBeRenderedEvent, if (seenElements and 32768 == 0) null else minForwardBufferLevelForQualityIncrease)
    }
    /**
     * Each condition compares the value with the same default that deserialize falls back to. An
     * element left out here therefore decodes back to an equal value.
     */
    override fun serialize(encoder: Encoder, value: com.bitmovin.player.api.TweaksConfig) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The comparison is exact. For example, 0.2 is skipped, while 0.21 is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.timeChangedInterval != 0.2) {
            output.encodeDoubleElement(descriptor, 0, value.timeChangedInterval)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.bandwidthEstimateWeightLimit != 2000) {
            output.encodeIntElement(descriptor, 1, value.bandwidthEstimateWeightLimit)
        }
        // This element and element 7 default to true, so they are written only when false. The
        // other booleans default to false and are written only when true.
        if (output.shouldEncodeElementDefault(descriptor, 2) || !value.languagePropertyNormalization) {
            output.encodeBooleanElement(descriptor, 2, value.languagePropertyNormalization)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.localDynamicDashWindowUpdateInterval != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.localDynamicDashWindowUpdateInterval)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.useFiletypeExtractorFallbackForHls) {
            output.encodeBooleanElement(descriptor, 4, value.useFiletypeExtractorFallbackForHls)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.useDrmSessionForClearPeriods) {
            output.encodeBooleanElement(descriptor, 5, value.useDrmSessionForClearPeriods)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.useDrmSessionForClearSources) {
            output.encodeBooleanElement(descriptor, 6, value.useDrmSessionForClearSources)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || !value.shouldApplyTtmlRegionWorkaround) {
            output.encodeBooleanElement(descriptor, 7, value.shouldApplyTtmlRegionWorkaround)
        }
        // The comparison uses list equality, so any empty list counts as the default and is
        // skipped.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.devicesThatRequireSurfaceWorkaround != emptyList<DeviceDescription>()) {
            output.encodeSerializableElement(descriptor, 8, ListSerializer(ContextualSerializer(DeviceDescription::class)), value.devicesThatRequireSurfaceWorkaround)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.enableImageMediaPlaylistThumbnailParsingForLive) {
            output.encodeBooleanElement(descriptor, 9, value.enableImageMediaPlaylistThumbnailParsingForLive)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.enableExoPlayerDebugLogging) {
            output.encodeBooleanElement(descriptor, 10, value.enableExoPlayerDebugLogging)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.discardAdsWhileCasting) {
            output.encodeBooleanElement(descriptor, 11, value.discardAdsWhileCasting)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.preferSoftwareDecodingForAds) {
            output.encodeBooleanElement(descriptor, 12, value.preferSoftwareDecodingForAds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.allowChunklessPreparationForHls) {
            output.encodeBooleanElement(descriptor, 13, value.allowChunklessPreparationForHls)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.enableFrameAboutToBeRenderedEvent) {
            output.encodeBooleanElement(descriptor, 14, value.enableFrameAboutToBeRenderedEvent)
        }
        // A null value is skipped unless defaults are being encoded, in which case an explicit
        // null is written.
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.minForwardBufferLevelForQualityIncrease != null) {
            output.encodeNullableSerializableElement(descriptor, 15, Double.serializer(), value.minForwardBufferLevelForQualityIncrease)
        }
        output.endStructure(descriptor)
    }
}
