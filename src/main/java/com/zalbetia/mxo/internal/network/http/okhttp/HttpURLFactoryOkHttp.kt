/*
 * Wraps OkHttp URL parsing behind the project's URL factory interface.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.network.http.HttpURL
import com.zalbetia.mxo.internal.network.http.HttpURLFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Creates [HttpURL] instances backed by OkHttp.
 */
public object HttpURLFactoryOkHttp : HttpURLFactory {
    
    override fun parse(string: String): HttpURL {
        // A malformed or non-HTTP(S) string yields null, which is still wrapped.
        return OkHttpURL(string.toHttpUrlOrNull())
    }
}
