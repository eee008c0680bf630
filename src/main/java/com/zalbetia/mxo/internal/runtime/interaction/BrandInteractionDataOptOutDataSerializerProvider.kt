/*
 * Returns the generated serializer of BrandInteractionData.OptOutData, cast to KSerializer<Any> so
 * it fits the provider function type.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer

internal object BrandInteractionDataOptOutDataSerializerProvider : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        return BrandInteractionData.OptOutData.serializer() as KSerializer<Any>
    }
}
