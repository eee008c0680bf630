package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the NotInInteractionMapData object; its serial name must match its
 * entry in the BrandInteractionData sealed serializer.
 */
internal object BrandInteractionDataNotInInteractionMapDataSerializerProvider : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        return ObjectSerializer(
            "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.NotInInteractionMapData",
            BrandInteractionData.NotInInteractionMapData,
            arrayOf<Annotation>()
        ) as KSerializer<Any>
    }
}
