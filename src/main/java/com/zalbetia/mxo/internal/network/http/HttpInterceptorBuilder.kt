/*
 * Adapts a receiver-style lambda into an HttpInterceptor, which runs it on each api it is handed.
 */
package com.zalbetia.mxo.internal.network.http

/**
 * Builds an interceptor from a lambda so callers can write the block with the interceptor's Api as
 * receiver.
 */
internal fun httpInterceptor(block: HttpInterceptor.Api.() -> Unit): HttpInterceptor {
    return HttpInterceptor { api -> block(api) }
}
