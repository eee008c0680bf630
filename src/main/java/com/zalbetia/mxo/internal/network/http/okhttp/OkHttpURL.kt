/*
 * Wraps an OkHttp HttpUrl as an HttpURL whose string form is the URL's own, or "null" when the URL
 * is null.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.network.http.HttpURL
import okhttp3.HttpUrl

internal data class OkHttpURL(private val url: HttpUrl?) : HttpURL {
    override fun toString(): String = url.toString()
}
