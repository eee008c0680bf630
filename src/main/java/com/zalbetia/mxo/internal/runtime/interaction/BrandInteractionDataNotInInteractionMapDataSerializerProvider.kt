/*
 * Returns the generated serializer of BrandInteractionData.NotInInteractionMapData, cast to
 * KSerializer<Any> so it can serve as a no-argument provider.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer

internal object BrandInteractionDataNotInInteractionMapDataSerializerProvider : () -> KSerializer<Any> {
    override operator fun invoke(): KSerializer<Any> {
        return BrandInteractionData.NotInInteractionMapData.serializer() as KSerializer<Any>
    }
}
