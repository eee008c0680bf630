/*
 * Returns the generated serializer of BrandInteractionData.MissingData, cast to KSerializer<Any>
 * so it fits the provider function type.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer

internal object BrandInteractionDataMissingDataSerializerProvider : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        return BrandInteractionData.MissingData.serializer() as KSerializer<Any>
    }
}
