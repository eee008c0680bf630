/*
 * Models one HTTP call outcome as a closed set of cases: success or API error, each with or
 * without a decoded body, plus I/O failures and any other throwable. Every case exposes a code and
 * headers, so callers can read them without first matching the case.
 */
package com.zalbetia.mxo.internal.network.http

import com.zalbetia.mxo.internal.serialization.IOExceptionSerializer
import com.zalbetia.mxo.internal.serialization.ThrowableSerializer
import java.io.IOException
import kotlinx.serialization.Serializable

/**
 * Covariant T and E let cases typed with Nothing be assigned to any HttpResponse<T, E>.
 */
@Serializable
@Suppress("UNCHECKED_CAST")
internal sealed class HttpResponse<out T, out E> {

    public abstract val code: HttpResponseCode
    public abstract val headers: Headers

    /**
     * T : Any keeps body non-null; the body-less success case is SuccessNoBody.
     */
    @Serializable
    public data class Success<T : Any>(
        val body: T,
        override val code: HttpResponseCode,
        override val headers: Headers,
    ) : HttpResponse<T, Nothing>()

    /**
     * Success response but there is no body.
     */
    @Serializable
    public data class SuccessNoBody(
        override val code: HttpResponseCode,
        override val headers: Headers,
    ) : HttpResponse<Nothing, Nothing>()

    @Serializable
    public data class ApiError<E : Any>(
        val body: E,
        override val code: HttpResponseCode,
        override val headers: Headers,
    ) : HttpResponse<Nothing, E>()

    /**
     * Error response but there is no error body.
     */
    @Serializable
    public data class ApiErrorNoBody(
        override val code: HttpResponseCode,
        override val headers: Headers,
    ) : HttpResponse<Nothing, Nothing>()

    /**
     * No response arrived here, so the code is fixed to unknown and the headers are empty.
     */
    @Serializable
    public data class NetworkError(
        @Serializable(IOExceptionSerializer::class)
        val error: IOException,
    ) : HttpResponse<Nothing, Nothing>() {
        override val code: HttpResponseCode = HttpResponseCode.CODE_UNKNOWN
        override val headers: Headers = Headers.EMPTY
    }

    /**
     * Unlike NetworkError, headers may be supplied here; they default to empty.
     */
    @Serializable
    public data class UnknownError(
        @Serializable(ThrowableSerializer::class)
        val error: Throwable,
        override val headers: Headers = Headers.EMPTY,
    ) : HttpResponse<Nothing, Nothing>() {
        override val code: HttpResponseCode = HttpResponseCode.CODE_UNKNOWN
    }
}
