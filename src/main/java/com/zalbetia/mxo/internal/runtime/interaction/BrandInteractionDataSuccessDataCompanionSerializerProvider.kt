package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer

internal object BrandInteractionDataSuccessDataCompanionSerializerProvider :
    () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        // The generated sealed serializer: serial names are the full class names.
        return BrandInteractionData.SuccessData.serializer() as KSerializer<Any>
    }
}
