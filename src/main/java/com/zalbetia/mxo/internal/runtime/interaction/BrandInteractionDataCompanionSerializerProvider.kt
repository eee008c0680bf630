package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer

/**
 * Builds the polymorphic serializer for every BrandInteractionData subtype, so a value can be
 * written and read back as its concrete case.
 */
internal object BrandInteractionDataCompanionSerializerProvider : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        // The generated sealed serializer: serial names are the full class names.
        return BrandInteractionData.serializer() as KSerializer<Any>
    }
}
