/*
 * Adapts an HttpInterceptor to OkHttp by wrapping the chain in an OkApi, letting the interceptor
 * act on it, then returning okProceed's response.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import okhttp3.Interceptor
import okhttp3.Response

internal class OkHttpInterceptor(private val thInterceptor: HttpInterceptor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val api = OkApi(chain)
        thInterceptor(api)
        return api.okProceed()
    }
}
