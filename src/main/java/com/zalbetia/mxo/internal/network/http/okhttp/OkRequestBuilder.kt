/*
 * Lets callers edit the headers and URL of an OkHttp request as plain values. build rebuilds the
 * request from them and keeps everything else from the original.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.network.http.Headers
import com.zalbetia.mxo.internal.network.http.HttpRequestOptions
import java.net.URL
import okhttp3.Request

internal class OkRequestBuilder(
    okHttpRequest: Request
) : HttpRequestOptions {

    private val builder: Request.Builder = okHttpRequest.newBuilder()

    /**
     * Copies headers into an insertion-ordered map; a name that appears more than once keeps only
     * its last value.
     */
    override var headers: Headers = Headers(okHttpRequest.headers.associateTo(LinkedHashMap()) { it.first to it.second })

    override var url: URL = okHttpRequest.url.toUrl()


    internal fun build(): Request {
        // Replaces the request's headers entirely with the current map, one value per name.
        val headers = headers.entries.fold(okhttp3.Headers.Builder()) { b, entry ->
            b.add(entry.key, entry.value)
        }.build()
        return builder.headers(headers).url(url).build()
    }
}
