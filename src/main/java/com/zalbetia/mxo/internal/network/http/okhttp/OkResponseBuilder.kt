/*
 * Holds editable copies of a response's code, message, protocol, media type, headers and body,
 * seeded from an OkHttp Response when there is one, and assembles a new Response from them in
 * build. Without a response the defaults are code Int.MAX_VALUE, JSON UTF-8, an empty message,
 * HTTP/1.1 and no headers, and a fresh Response.Builder carries the request.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.network.http.Headers
import com.zalbetia.mxo.internal.network.http.HttpMediaType
import com.zalbetia.mxo.internal.network.http.HttpResponseOptions
import com.zalbetia.mxo.internal.network.http.Protocol
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class OkResponseBuilder(
    private val request: Request,
    private val response: Response?
) : HttpResponseOptions {

    /**
     * Null means the body was never set, so build reuses the original response's body unchanged.
     */
    private var lastBody: String? = null
    private var lastCode = response?.code ?: Int.MAX_VALUE
    /**
     * Only matters when a body string is set, because the reused original body keeps its own type.
     */
    private var lastMediaType: MediaType = response?.body?.contentType() ?: HttpMediaType.JSON_UTF8.toOkMediaType()
    private var lastMessage = response?.message ?: ""
    private var lastProtocol = response?.protocol?.toProtocol() ?: Protocol.HTTP_1_1
    private var lastHeaders = response?.headers?.toHeaders() ?: Headers()

    internal fun build(): Response {
        val oBuilder = response?.newBuilder() ?: Response.Builder().request(request)
        // A set body replaces the original and is encoded with lastMediaType, e.g. body "{}" with
        // no response gives a JSON UTF-8 body.
        val body = lastBody?.toResponseBody(lastMediaType) ?: response?.body

        return oBuilder
            .code(lastCode)
            .message(lastMessage)
            .protocol(lastProtocol.toOkProtocol())
            .body(body)
            .headers(lastHeaders.entries.fold(okhttp3.Headers.Builder()) { builder, entry ->
                builder.add(entry.key, entry.value)
            }.build())
            .build()
    }

    override var mediaType: HttpMediaType
        get() = lastMediaType.toHttpMediaType()
        set(value) { lastMediaType = value.toOkMediaType() }

    /**
     * Reads "" until a body is set, not the original response's body content.
     */
    override var body: String
        get() = lastBody ?: ""
        set(value) { lastBody = value }

    override var code: Int
        get() = lastCode
        set(value) { lastCode = value }

    override var headers: Headers
        get() = lastHeaders
        set(value) { lastHeaders = value }

    override var message: String
        get() = lastMessage
        set(value) { lastMessage = value }

    override var protocol: Protocol
        get() = lastProtocol
        set(value) { lastProtocol = value }
}
