/*
 * Holds the last customer and brand interaction data as a pair, or null by default.
 */
package com.zalbetia.mxo.internal.runtime.interaction

internal data class InteractionState(val lastInteractionData: Pair<CustomerInteractionData, BrandInteractionData>? = null)
