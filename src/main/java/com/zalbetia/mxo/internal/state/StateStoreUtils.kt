@file:JvmName("StateStoreUtils")

package com.zalbetia.mxo.internal.state

import com.zalbetia.mxo.internal.services.ServiceLocator

/**
 * Assists with subscribing to a [Store] and also calling the subscriber with the initial state.
 * Returns a no-op subscription when no [SubscriberAdapter] is available.
 */
@Suppress("UNCHECKED_CAST")
internal fun <S : Any> Store<S>.subscribeAndInvoke(
    subscriber: Store.Subscriber<S>
): Store.Subscription {
    (ServiceLocator.instance?.locate(SubscriberAdapter.Key) as? SubscriberAdapter<S>)
        ?.subscribeAndInvoke(subscriber)?.also {
            // This non-local return exits the whole function with the adapter's subscription; the
            // fallback below runs only when no adapter or no result was found.
            return it
        }
    // Without an adapter the subscriber is never invoked, not even with the initial state.
    return Store.Subscription {}
}
