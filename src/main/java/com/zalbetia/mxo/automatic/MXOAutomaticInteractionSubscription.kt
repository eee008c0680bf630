package com.zalbetia.mxo.automatic

/**
 * Allows for instances to `unsubscribe` from proxy [MXOAutomaticInteractionSubscriber] to
 * decisioning returned by the MXO SDK.
 */
public fun interface MXOAutomaticInteractionSubscription {

    /**
     * Allows for implementors to `unsubscribe` from proxy
     * [MXOAutomaticInteractionSubscriber] to decisioning returned by the MXO SDK.
     *
     * When called, it should implicitly call unsubscribe on the underlying
     * [MXOInteraction] associated with this subscription.
     */
    public fun unsubscribe()
}
