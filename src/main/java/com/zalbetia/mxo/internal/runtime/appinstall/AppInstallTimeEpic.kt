/*
 * Maps each AppInstallLoadTime action to an AppInstallUpdateTime action carrying the app install
 * time, and runs the work on the io dispatcher. The time is read from a writable data source found
 * through the service locator. When it is absent or 0, the current time is used and stored, so
 * later loads repeat it. An exception is logged, and the returned flow then completes without
 * emitting.
 */
package com.zalbetia.mxo.internal.runtime.appinstall

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAppInstall
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal fun appInstallTimeEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> {
    return Epic { serviceLocator, actions, _ ->
        return@Epic actions
            .filterIsInstance<AppInstallAction.AppInstallLoadTime>()
            .map {
                val startTime = System.currentTimeMillis()

                val dataSource = serviceLocator?.locate<WritableDataSource<Long, AppInstallTimeDatasourceKey>>(
                    ServiceLocatorKeyRuntime.RUNTIME_APP_INSTALL_TIME_WRITABLE_DATASOURCE
                )

                // A Failure result, a missing data source or a missing locator all leave this
                // null, so the time is treated as not recorded.
                val appInstallTimeResult =
                    dataSource?.retrieve(AppInstallTimeDatasourceKey) as? MXOResult.Success<Long>

                var appInstallTime = appInstallTimeResult?.value

                // A stored value of 0 means the install time was never recorded.
                if (appInstallTime == null || appInstallTime == 0L) {
                    appInstallTime = startTime
                    // Without a data source nothing is stored, yet the new time is still emitted;
                    // the upsert result is not checked.
                    dataSource?.upsert(AppInstallTimeDatasourceKey, startTime)
                }

                AppInstallAction.AppInstallUpdateTime(appInstallTime)
            }.catch {
                val logger =
                    serviceLocator?.locate<Logger>(
                        ServiceLocatorKeyCommon.COMMON_LOGGER
                    ) ?: Logger

                logger.log(SystemCodeAppInstall.APP_INSTALL_TIME_ERROR_UPDATING, it)
            }.flowOn(epicDispatchers.io)
    }
}
