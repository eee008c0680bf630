/*
 * Supplies the generated serializer for BrandInteractionData.CommunicationFailure as a no-argument
 * function, cast to untyped KSerializer<Any>.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer

internal object BrandInteractionDataCommunicationFailureSerializerProvider : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        return BrandInteractionData.CommunicationFailure.serializer() as KSerializer<Any>
    }
}
