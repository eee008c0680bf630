/*
 * Single-method interceptor that receives an Api over the current request, with which it can
 * proceed unchanged, proceed with changed options, respond, or abort.
 */
package com.zalbetia.mxo.internal.network.http

internal fun interface HttpInterceptor {
  operator fun invoke(api: Api)

  interface Api {
    val currentRequest: HttpRequest
    fun proceedNormally()
    fun proceedWith(block: HttpRequestOptions.() -> Unit)
    fun respondWith(block: HttpResponseOptions.() -> Unit)
    fun abortWith(block: HttpResponseOptions.() -> Unit)
  }
}
