package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the DelayData object; the serial name must match its entry in the
 * BrandInteractionData sealed serializer.
 */
internal object BrandInteractionDataDelayDataSerializerProvider : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        return ObjectSerializer(
            "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DelayData",
            BrandInteractionData.DelayData,
            arrayOf<Annotation>()
        ) as KSerializer<Any>
    }
}
