package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object BrandInteractionDataSuccessDataCompanionSerializerProvider :
    () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        // Covers only the four success cases under SuccessData. The class and serializer arrays
        // pair up by index, so keep them in the same order. These serial names match the ones in
        // the full BrandInteractionData serializer, so either serializer can read the other's
        // output for these cases.
        return SealedClassSerializer<BrandInteractionData.SuccessData>(
            "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessData",
            com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessData::class,
            arrayOf(
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessDelayedInteractionData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessDelayedPropertiesData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessInteractionData::class,
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessPropertiesData::class
            ),
            arrayOf(
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessDelayedInteractionData.serializer(),
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessDelayedPropertiesData.serializer(),
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessInteractionData.serializer(),
                com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessPropertiesData.serializer()
            ),
            arrayOf<Annotation>()
        ) as KSerializer<Any>
    }
}
