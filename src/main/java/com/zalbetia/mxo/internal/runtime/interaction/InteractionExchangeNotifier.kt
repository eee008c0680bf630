package com.zalbetia.mxo.internal.runtime.interaction

/**
 * An [InteractionExchange] which allows listeners to be notified of exchanged interactions.
 */
internal interface InteractionExchangeNotifier : InteractionExchange {

    /**
     * Adds a listener to be notified with a [CustomerInteractionData] and the
     * [BrandInteractionData] received for it.
     *
     * @param block the listener.
     */
    fun onBrandInteractionReceived(
        block: (CustomerInteractionData, BrandInteractionData) -> Unit
    ): () -> Unit
}
