/*
 * Returns the generated serializer of BrandInteractionData.DisabledData, cast to KSerializer<Any>
 * so it fits the provider function type.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer

internal object BrandInteractionDataDisabledDataSerializerProvider : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        return BrandInteractionData.DisabledData.serializer() as KSerializer<Any>
    }
}
