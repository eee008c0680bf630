package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the DisabledData object; the serial name must match its entry in the
 * BrandInteractionData sealed serializer.
 */
internal object BrandInteractionDataDisabledDataSerializerProvider : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        return ObjectSerializer(
            "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DisabledData",
            BrandInteractionData.DisabledData,
            arrayOf<Annotation>()
        ) as KSerializer<Any>
    }
}
