package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the polymorphic serializer for every BrandInteractionData subtype, so a value can be
 * written and read back as its concrete case.
 */
internal object BrandInteractionDataCompanionSerializerProvider : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        // The two arrays are matched by position: the class at index i is serialized with the
        // serializer at index i, so both must grow, shrink and reorder together. A subtype left
        // out of these arrays cannot be serialized through this serializer and fails at runtime
        // instead of compile time. Object cases use ObjectSerializer, which writes no fields and
        // always returns the same singleton when decoding; classes with state use their generated
        // serializer(). The serial name given to each ObjectSerializer must equal the one used by
        // the matching standalone provider, or data written by one cannot be read by the other.
        // Serial names are full class names, so moving or renaming a subtype changes the stored
        // discriminator and breaks reading previously stored data. The unchecked cast to
        // KSerializer<Any> lets every provider share one function type; passing a value that is
        // not a BrandInteractionData fails only when serializing.
        return SealedClassSerializer<BrandInteractionData>(
            "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData",
            com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData::class,
            arrayOf(
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.CommunicationFailure::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DelayData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DisabledData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.FailureData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.MissingData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.NotInInteractionMapData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.OptOutData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessDelayedInteractionData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessDelayedPropertiesData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessInteractionData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessPropertiesData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.UnknownInteractionData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.UnknownTouchpointData::class
            ),
            arrayOf(
                ObjectSerializer(
                    "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.CommunicationFailure",
                    com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.CommunicationFailure,
                    arrayOf<Annotation>()
                ),
                ObjectSerializer(
                    "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DelayData",
                    com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DelayData,
                    arrayOf<Annotation>()
                ),
                ObjectSerializer(
                    "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DisabledData",
                    com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DisabledData,
                    arrayOf<Annotation>()
                ),
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.FailureData.serializer(),
                ObjectSerializer(
                    "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.MissingData",
                    com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.MissingData,
                    arrayOf<Annotation>()
                ),
                ObjectSerializer(
                    "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.NotInInteractionMapData",
                    com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.NotInInteractionMapData,
                    arrayOf<Annotation>()
                ),
                ObjectSerializer(
                    "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.OptOutData",
                    com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.OptOutData,
                    arrayOf<Annotation>()
                ),
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessDelayedInteractionData.serializer(),
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessDelayedPropertiesData.serializer(),
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessInteractionData.serializer(),
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessPropertiesData.serializer(),
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.UnknownInteractionData.serializer(),
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.UnknownTouchpointData.serializer()
            ),
            arrayOf<Annotation>()
        ) as KSerializer<Any>
    }
}
