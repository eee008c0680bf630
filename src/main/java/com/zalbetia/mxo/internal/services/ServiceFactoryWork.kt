/*
 * Builds the work manager: a single-threaded work processor and a priority manager share the same
 * logger and coroutine dispatchers. Each dependency falls back to its default when the locator has
 * none registered.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyWork.WORK_MANAGER
import com.zalbetia.mxo.internal.work.WorkManager
import com.zalbetia.mxo.internal.work.WorkManagerPriority
import com.zalbetia.mxo.internal.work.WorkProcessorSingleThreaded

internal class ServiceFactoryWork(private val serviceLocator: ServiceLocator) : ServiceLocator.ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? =
        when (key as? ServiceLocatorKeyWork) {
            WORK_MANAGER -> getWorkManger()
            null -> null
        }

    /**
     * Unlike the context-based builders in the other factories, this never returns null, since
     * every dependency has a default; each call creates a new processor and manager pair.
     */
    private fun getWorkManger(): WorkManager {
        val logger = (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger)
            ?: Logger
        val dispatchers =
            (serviceLocator?.locate(COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers)
                ?: CoroutineDispatchers
        val workProcessorPriority = WorkProcessorSingleThreaded(dispatchers, logger)

        return WorkManagerPriority(workProcessorPriority, logger, dispatchers)
    }
}
