/*
 * Returns the generated serializer of BrandInteractionData.DelayData, cast to KSerializer<Any> so
 * it fits the provider function type.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer

internal object BrandInteractionDataDelayDataSerializerProvider : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        return BrandInteractionData.DelayData.serializer() as KSerializer<Any>
    }
}
