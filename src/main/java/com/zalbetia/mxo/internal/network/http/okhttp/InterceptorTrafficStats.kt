package com.zalbetia.mxo.internal.network.http.okhttp

import android.net.TrafficStats
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

private const val REQUEST_THREAD_ID = 10000

/**
 * [Interceptor] which tags the socket traffic of HTTP requests made on the current thread.
 */
public object InterceptorTrafficStats : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The tag stays set on this thread after the call, so later socket traffic from the thread
        // is also tagged.
        TrafficStats.setThreadStatsTag(REQUEST_THREAD_ID)
        val request = chain.request()
        return chain.proceed(request)
    }
}
