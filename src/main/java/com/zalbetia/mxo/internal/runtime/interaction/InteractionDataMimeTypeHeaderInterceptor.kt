/*
 * Forces the dataMimeType request header to the JSON media type, leaving requests that already
 * carry that value unchanged.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.network.http.HttpMediaType

internal fun interactionDataMimeTypeHeaderInterceptor() =
    HttpInterceptor { api ->
        runCatching {
            // Any exception in the check or rewrite falls back to proceeding with the unmodified
            // request.
            if (api.currentRequest.headers["dataMimeType"] != HttpMediaType.JSON.value) {
                api.proceedWith {
                    headers = headers.builder().header("dataMimeType", HttpMediaType.JSON.value).build()
                }
            } else {
                api.proceedNormally()
            }
        }.getOrElse { runCatching { api.proceedNormally() } }
    }
