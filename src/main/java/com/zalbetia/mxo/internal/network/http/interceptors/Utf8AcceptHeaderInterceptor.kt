/*
 * Builds an interceptor that rewrites a non-empty Accept header so that it names a charset. Known
 * media types map to their UTF-8 variants, and values that already are UTF-8 stay as they are. A
 * request with no Accept header passes through unchanged.
 */
package com.zalbetia.mxo.internal.network.http.interceptors

import com.zalbetia.mxo.internal.network.http.CommonHeaders
import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.network.http.HttpMediaType
import com.zalbetia.mxo.internal.network.http.getAccept

internal fun utf8AcceptHeaderInterceptor(): HttpInterceptor =
    HttpInterceptor { api ->
        val accept = api.currentRequest.headers.getAccept()
        if (!accept.isNullOrEmpty()) {
            val newType = when (HttpMediaType.parse(accept)) {
                HttpMediaType.JSON -> HttpMediaType.JSON_UTF8.value
                HttpMediaType.HTML -> HttpMediaType.HTML_UTF8.value
                HttpMediaType.PLAIN_TEXT -> HttpMediaType.PLAIN_TEXT_UTF8.value
                HttpMediaType.XML -> HttpMediaType.XML_UTF8.value
                // If parse returns null for "text/csv", the header becomes "text/csv;
                // charset=utf-8". A value that already holds any charset, such as
                // "charset=latin1", is left alone.
                null -> if (accept.contains("charset=")) accept else "$accept; charset=utf-8"
                HttpMediaType.JSON_UTF8, HttpMediaType.HTML_UTF8, HttpMediaType.PLAIN_TEXT_UTF8, HttpMediaType.XML_UTF8 -> accept
            }
            // This branch rebuilds the headers even when newType equals the current value.
            api.proceedWith {
                headers = headers.builder()
                    .header(CommonHeaders.ACCEPT.value, newType)
                    .build()
            }
        } else {
            api.proceedNormally()
        }
    }
