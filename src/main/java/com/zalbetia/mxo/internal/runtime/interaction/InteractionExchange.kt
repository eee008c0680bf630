/*
 * Turns customer interaction data into brand interaction data, suspending the caller.
 */
package com.zalbetia.mxo.internal.runtime.interaction

internal interface InteractionExchange {
    suspend fun exchange(customerInteractionData: CustomerInteractionData): BrandInteractionData
}
