package com.zalbetia.mxo.internal.runtime.metadata

import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformationSelectors
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Returns a [HttpInterceptor] which appends 'X-ONE-SdkAppName' http request header containing
 * the application name selected from the given [Store] if it is not empty, otherwise the
 * request proceeds normally.
 */
internal fun runtimeAppNameHeaderInterceptor(store: Store<ThunderheadState>): HttpInterceptor =
    HttpInterceptor { api ->
        when (val applicationName: String = DeviceInformationSelectors.selectDeviceInformationApplicationName(store.state)) {
            "" -> api.proceedNormally()
            // Add the app name header to the HTTP headers
            else -> api.proceedWith {
                // The name is read from the store on every request, so a later change to the
                // application name applies to the next call. An empty name skips this branch, so
                // the header is never sent with an empty value.
                headers = headers.builder().header("X-ONE-SdkAppName", applicationName).build()
            }
        }
    }
