/*
 * Exposes epic middleware construction under the JVM class name EpicUtils.
 */
@file:JvmName("EpicUtils")

package com.zalbetia.mxo.internal.state.middleware.epic

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.state.middleware.Middleware
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("kotlin:S107")
internal fun <S> epicMiddleware(
  serviceLocator: ServiceLocator,
  collectorDispatcher: CoroutineDispatcher,
  defaultEpicDispatcher: CoroutineDispatcher,
  logger: Logger,
  throwErrors: Boolean = false,
  epics: List<Epic<S>> = emptyList(),
): Middleware<S> {
  // Passes every argument unchanged, so by default errors are not thrown and no epics are
  // registered.
  return flowEpicMiddleware(
    serviceLocator,
    collectorDispatcher,
    defaultEpicDispatcher,
    logger,
    throwErrors,
    epics,
  )
}
