/*
 * Inline extension functions that convert protocol, media type and header values between this
 * package's HTTP types and OkHttp's.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.network.http.Headers
import com.zalbetia.mxo.internal.network.http.HttpMediaType
import com.zalbetia.mxo.internal.network.http.Protocol
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Headers as OkHeaders
import okhttp3.MediaType as OkMediaType
import okhttp3.Protocol as OkProtocol

@Suppress("NOTHING_TO_INLINE")
internal inline fun Protocol.toOkProtocol() = when (this) {
    Protocol.HTTP_1_0 -> OkProtocol.HTTP_1_0
    Protocol.HTTP_1_1 -> OkProtocol.HTTP_1_1
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun OkProtocol?.toProtocol() = when (this) {
    OkProtocol.HTTP_1_0 -> Protocol.HTTP_1_0
    OkProtocol.HTTP_1_1 -> Protocol.HTTP_1_1
    else -> Protocol.HTTP_1_1
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun HttpMediaType.toOkMediaType() = value.toMediaType()

@Suppress("NOTHING_TO_INLINE")
internal inline fun OkMediaType.toHttpMediaType() = HttpMediaType.parse(toString()) ?: HttpMediaType.PLAIN_TEXT_UTF8

@Suppress("NOTHING_TO_INLINE")
internal inline fun OkHeaders.toHeaders() = Headers(toMap())
