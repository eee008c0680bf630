/*
 * Builds an interceptor that fills in JSON Content-Type and Accept headers on a request. A request
 * with both headers present passes through unchanged. Otherwise only the missing header is set to
 * the JSON UTF-8 media type, and an existing one is kept.
 */
package com.zalbetia.mxo.internal.network.http.interceptors

import com.zalbetia.mxo.internal.network.http.CommonHeaders
import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.network.http.HttpMediaType
import com.zalbetia.mxo.internal.network.http.getAccept
import com.zalbetia.mxo.internal.network.http.getContentType

internal fun jsonContentTypeHeaderInterceptor(): HttpInterceptor =
    HttpInterceptor { api ->
        val contentType = api.currentRequest.headers.getContentType()
        val accept = api.currentRequest.headers.getAccept()
        if (!contentType.isNullOrEmpty() && !accept.isNullOrEmpty()) {
            api.proceedNormally()
        } else {
            api.proceedWith {
                headers =
                    headers.builder().run {
                        // An empty value counts as missing, so a blank header is replaced as well.
                        if (contentType.isNullOrEmpty()) {
                            header(CommonHeaders.CONTENT_TYPE.value, HttpMediaType.JSON_UTF8.value)
                        }
                        if (accept.isNullOrEmpty()) {
                            header(CommonHeaders.ACCEPT.value, HttpMediaType.JSON_UTF8.value)
                        }
                        build()
                    }
            }
        }
    }
