/*
 * Builds an interceptor that rewrites a non-empty Content-Type header so that it names a charset.
 * Known media types map to their UTF-8 variants, and values that already are UTF-8 stay as they
 * are. A request with no Content-Type passes through unchanged.
 */
package com.zalbetia.mxo.internal.network.http.interceptors

import com.zalbetia.mxo.internal.network.http.CommonHeaders
import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.network.http.HttpMediaType
import com.zalbetia.mxo.internal.network.http.getContentType

internal fun utf8ContentTypeHeaderInterceptor(): HttpInterceptor =
    HttpInterceptor { api ->
        val contentType = api.currentRequest.headers.getContentType()
        if (!contentType.isNullOrEmpty()) {
            val newType = when (HttpMediaType.parse(contentType)) {
                HttpMediaType.JSON -> HttpMediaType.JSON_UTF8.value
                HttpMediaType.HTML -> HttpMediaType.HTML_UTF8.value
                HttpMediaType.PLAIN_TEXT -> HttpMediaType.PLAIN_TEXT_UTF8.value
                HttpMediaType.XML -> HttpMediaType.XML_UTF8.value
                // Only the text "charset=" is checked, so any existing charset is kept. For
                // example, if parse returns null for "text/csv", the header becomes "text/csv;
                // charset=utf-8".
                null -> if (contentType.contains("charset=")) contentType else "$contentType; charset=utf-8"
                HttpMediaType.JSON_UTF8, HttpMediaType.HTML_UTF8, HttpMediaType.PLAIN_TEXT_UTF8, HttpMediaType.XML_UTF8 -> contentType
            }
            // This branch goes through proceedWith even when newType equals the current value.
            api.proceedWith {
                headers = headers.builder()
                    .header(CommonHeaders.CONTENT_TYPE.value, newType)
                    .build()
            }
        } else {
            api.proceedNormally()
        }
    }
