/*
 * Builds a one-time work request at very high priority whose worker retrieves an InteractionMap
 * from the given data source under the given key. The worker turns the data source's MXOResult
 * into a WorkResult, and any thrown exception is logged and returned as a failure rather than
 * propagated.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.toMxoException
import com.zalbetia.mxo.internal.work.WorkPriority
import com.zalbetia.mxo.internal.work.WorkRequestOneTime
import com.zalbetia.mxo.internal.work.WorkResult
import com.zalbetia.mxo.internal.work.Worker

/**
 * Create a work request for retrieving the [InteractionMap] from the data source.
 *
 * @return A work request for retrieving the [InteractionMap].
 */
internal fun interactionMapWorkRequest(
    dataSource: ReadableDataSource<InteractionMap, InteractionMapDataSourceKey>,
    key: InteractionMapDataSourceKey
) = WorkRequestOneTime(
    priority = WorkPriority.VERY_HIGH,
    tag = "INTERACTION_MAP_WORK_TAG",
    worker = object : Worker {
        override suspend fun startWork(): WorkResult {
            return try {
                // Each branch passes the result's value unchanged into the matching WorkResult.
                when (val result = dataSource.retrieve(key)) {
                    is MXOResult.Failure -> WorkResult.Failure(result.value)
                    is MXOResult.Success -> WorkResult.Success(result.value)
                }
            } catch (exception: Throwable) {
                (ServiceLocator.getInstance()?.run {
                    // Uses the locator's registered logger; with no locator instance or a
                    // non-Logger entry, it falls back to Logger itself.
                    locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                } ?: Logger)
                    .error(exception)
                WorkResult.Failure(exception.toMxoException())
            }
        }
    }
)
