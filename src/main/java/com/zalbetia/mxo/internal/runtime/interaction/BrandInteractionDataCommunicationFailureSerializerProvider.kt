package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the CommunicationFailure object; the serial name must stay equal to
 * the one registered in the sealed BrandInteractionData serializer.
 */
internal object BrandInteractionDataCommunicationFailureSerializerProvider : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        return ObjectSerializer(
            "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.CommunicationFailure",
            BrandInteractionData.CommunicationFailure,
            arrayOf<Annotation>()
        ) as KSerializer<Any>
    }
}
