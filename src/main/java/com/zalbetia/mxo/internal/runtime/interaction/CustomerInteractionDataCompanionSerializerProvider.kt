package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer

internal object CustomerInteractionDataCompanionSerializerProvider :
    () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        // The generated sealed serializer: serial names are the full class names.
        return CustomerInteractionData.serializer() as KSerializer<Any>
    }
}
