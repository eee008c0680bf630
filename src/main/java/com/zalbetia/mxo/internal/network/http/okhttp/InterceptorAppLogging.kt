/*
 * Logs one entry when a request enters the chain and one when its response returns.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeOkHttp
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp [Interceptor] class used to log when a particular request begins and ends.
 */
public class InterceptorAppLogging(private val logger: Logger): Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        logger.log(SystemCodeOkHttp.REQUEST_START, null, request.url)
        // If this throws, the exception propagates and no end entry is logged.
        val response = chain.proceed(request)
        logger.log(SystemCodeOkHttp.REQUEST_END, null, request.url)
        return response;
    }

}
