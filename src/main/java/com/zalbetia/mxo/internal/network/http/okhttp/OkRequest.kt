/*
 * Exposes an OkHttp Request through HttpRequest, recomputing each property from the wrapped
 * request on every read.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.network.http.HttpMediaType
import com.zalbetia.mxo.internal.network.http.HttpMethod
import com.zalbetia.mxo.internal.network.http.HttpRequest
import com.zalbetia.mxo.internal.network.http.RequestBody
import java.io.InputStream
import kotlin.io.use
import okhttp3.Request
import okio.Buffer

internal class OkRequest(val okHttpRequest: Request) : HttpRequest {
    override val method
        get() = HttpMethod.parse(okHttpRequest.method)

    override val url
        get() = okHttpRequest.url.toUrl()

    override val headers
        get() = okHttpRequest.headers.toHeaders()

    /**
     * Null when the request has no body. Otherwise each read builds a new RequestBody whose length
     * and media type are captured when it is created.
     */
    override val requestBody
        get() = okHttpRequest.body?.run {
            object : RequestBody {
                override val contentLength: Long = contentLength()

                override val mediaType: HttpMediaType? = contentType()?.toHttpMediaType()

                /**
                 * Each call writes the whole body into a new in-memory Buffer through writeTo and
                 * returns a stream over that buffer.
                 */
                override fun inputStream(): InputStream = Buffer().use {
                    writeTo(it)
                    it.inputStream()
                }
            }
        }
}
