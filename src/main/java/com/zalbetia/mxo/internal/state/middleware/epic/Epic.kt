package com.zalbetia.mxo.internal.state.middleware.epic

import com.zalbetia.mxo.internal.services.ServiceLocator
import kotlinx.coroutines.flow.Flow

/**
 * Epics handle side effects in response to Store dispatched actions.
 *
 * Epics provide a flexible way to asynchronously respond to flows of actions. Epics can emit zero
 * or many new actions including subsequent Epic actions.
 */
internal fun interface Epic<S> {

  /**
   * Consumes a flow of actions and returns a flow of responding actions.
   *
   * @param serviceLocator The services to interact with
   * @param actions The flow of actions to consume
   * @param getState Current state provider function
   */
  operator fun invoke(
    serviceLocator: ServiceLocator,
    actions: Flow<Any?>,
    getState: () -> S,
  ): Flow<Any?>
}
