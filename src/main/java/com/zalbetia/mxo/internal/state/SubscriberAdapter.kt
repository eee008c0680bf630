/*
 * Fans one store subscription out to many subscribers held under a read-write lock; each gets the
 * current state when added, then every state the store pushes.
 */
package com.zalbetia.mxo.internal.state

import com.zalbetia.mxo.internal.Destroyable
import com.zalbetia.mxo.internal.services.ServiceLocator
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class SubscriberAdapter<S>(private val store: Store<S>) : ConnectedStateComponent,
  Destroyable {
  object Key : ServiceLocator.Key

  private val lock = ReentrantReadWriteLock()
  private val subs = mutableListOf<Store.Subscriber<S>>()
  private val unsub = store.subscribe { state ->
    val snapshot = lock.read { subs.toList() }
    snapshot.forEach { it(state) }
  }

  fun subscribeAndInvoke(subscriber: Store.Subscriber<S>): Store.Subscription {
    subscriber(store.state)
    lock.write { subs.add(subscriber) }
    return Store.Subscription { lock.write { subs.remove(subscriber) } }
  }

  /**
   * Both disconnect and destroy end the single store subscription.
   */
  override fun disconnect() = unsub()
  override fun destroy() = unsub()
}
