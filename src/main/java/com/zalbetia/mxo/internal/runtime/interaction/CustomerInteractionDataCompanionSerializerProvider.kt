package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object CustomerInteractionDataCompanionSerializerProvider :
    () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        // Polymorphic serializer for the four CustomerInteractionData cases. Classes and
        // serializers pair up by index, so both arrays must change together. A subtype not listed
        // here fails at runtime when serialized, and its full class name is stored as the
        // discriminator.
        return SealedClassSerializer<CustomerInteractionData>(
            "com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData",
            com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData::class,
            arrayOf(
                com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData.DelayedCustomerInteractionData::class,
                com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData.DelayedCustomerPropertiesData::class,
                com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData.RealtimeCustomerInteractionData::class,
                com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData.RealtimeCustomerPropertiesData::class
            ),
            arrayOf(
                com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData.DelayedCustomerInteractionData.serializer(),
                com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData.DelayedCustomerPropertiesData.serializer(),
                com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData.RealtimeCustomerInteractionData.serializer(),
                com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData.RealtimeCustomerPropertiesData.serializer()
            ),
            arrayOf<Annotation>()
        ) as KSerializer<Any>
    }
}
