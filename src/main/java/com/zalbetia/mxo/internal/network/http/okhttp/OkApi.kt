/*
 * Adapts one OkHttp interceptor chain step to the project's HttpInterceptor API. Interceptor code
 * first calls abortWith, proceedNormally, proceedWith or respondWith, which only store a flag or
 * block. okProceed then reads the stored state and picks one path. It can build a synthetic
 * response, forward the request as is, or forward a request rebuilt by the proceedWith block. In
 * each case the response may then pass through the respondWith block.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.network.http.HttpRequest
import com.zalbetia.mxo.internal.network.http.HttpRequestOptions
import com.zalbetia.mxo.internal.network.http.HttpResponseOptions
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class OkApi(private val chain: Interceptor.Chain) : HttpInterceptor.Api {

    /**
     * Wrapped once and exposed as currentRequest, so interceptor code always sees the request as
     * it entered this step.
     */
    private val originalRequest = OkRequest(chain.request())

    /**
     * Stored blocks run only inside okProceed. Calling the same setter again replaces the earlier
     * block.
     */
    private var abortWith: ((HttpResponseOptions) -> Unit)? = null

    private var respondWith: ((HttpResponseOptions) -> Unit)? = null

    private var proceedWithBuilder: ((HttpRequestOptions) -> Unit)? = null

    private var normalProceed: Boolean = false

    override val currentRequest: HttpRequest
        get() = originalRequest

    @Throws(IOException::class)
    fun okProceed(): Response {
        // The branches are checked in order. For example, with both proceedWith and respondWith
        // set, the third branch runs. With only proceedNormally set, the else branch forwards the
        // request unchanged.
        return when {

            // abortWith always short-circuits everything else
            abortWith != null -> {
                // A null response means the abort block alone decides what is returned, and the
                // chain is never called.
                val responseOptions = OkResponseBuilder(originalRequest.okHttpRequest, null)
                abortWith?.invoke(responseOptions)
                responseOptions.build()
            }

            // The normalProceed flag matters only together with respondWith. On its own it reaches
            // the else branch.
            normalProceed && respondWith != null -> {
                val response = chain.proceed(originalRequest.okHttpRequest)
                val responseOptions = OkResponseBuilder(originalRequest.okHttpRequest, response)
                respondWith?.invoke(responseOptions)
                responseOptions.build()
            }

            proceedWithBuilder != null && respondWith != null -> {
                val requestOptions = OkRequestBuilder(chain.request())
                proceedWithBuilder?.invoke(requestOptions)
                val newRequest = requestOptions.build()
                val response = chain.proceed(newRequest)
                // The rebuilt request, not the original, is paired with the response handed to
                // respondWith.
                val responseOptions = OkResponseBuilder(newRequest, response)
                respondWith?.invoke(responseOptions)
                responseOptions.build()
            }

            proceedWithBuilder != null -> {
                val requestOptions = OkRequestBuilder(chain.request())
                proceedWithBuilder?.invoke(requestOptions)
                val newRequest = requestOptions.build()
                chain.proceed(newRequest)
            }

            else -> {
                chain.proceed(chain.request())
            }
        }
    }

    // ================================================================================
    // API: HttpInterceptor.Api
    // ================================================================================

    override fun abortWith(block: HttpResponseOptions.() -> Unit) {
        this.abortWith = block
    }

    override fun proceedNormally() {
        this.normalProceed = true
    }

    override fun proceedWith(block: HttpRequestOptions.() -> Unit) {
        this.proceedWithBuilder = block
    }

    override fun respondWith(block: HttpResponseOptions.() -> Unit) {
        this.respondWith = block
    }
}
