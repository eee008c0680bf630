/*
 * Turns optional framework details into a TelemetryUpdateFramework action and dispatches it to the
 * store found through the service locator. If no locator exists or the entry is not a Store, it
 * falls back to Store.EMPTY_STORE. Any exception is caught and logged instead of thrown.
 */
package com.zalbetia.mxo.internal.telemetry

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store

internal object InternalTelemetryApi : TelemetryApi {

    override fun updateFramework(telemetryData: TelemetryApi.TelemetryData?) {
        // A null argument does nothing: no action is dispatched and nothing is logged.
        telemetryData?.let { data ->
            runCatching {
                val store = ServiceLocator.getInstance()?.locate(ServiceLocatorKeyState.STORE) as? Store<*> ?: Store.EMPTY_STORE
                val action = TelemetryAction.TelemetryUpdateFramework(
                    framework = data.name.orEmpty(),
                    frameworkVersion = data.version.orEmpty(),
                    frameworkSdkVersion = data.sdkVersion.orEmpty()
                )
                store.dispatch(action)
            }.onFailure { throwable ->
                val logger = ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                logger.error(throwable)
            }
        }
    }
}
