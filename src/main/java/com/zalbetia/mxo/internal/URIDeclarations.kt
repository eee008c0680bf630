package com.zalbetia.mxo.internal

import android.net.Uri

import com.zalbetia.mxo.internal.network.http.QueryParameters

/**
 * Returns the [QueryParameters] of [this] URI
 *
 * @return a [QueryParameters] instance or an empty [QueryParameters] if no parameters retrieved
 */
internal fun Uri?.getQueryParameters(): QueryParameters {
    // Any failure reading the URI, such as an opaque URI, yields empty parameters instead of
    // throwing.
    return runCatching {
        if (this == null) {
            QueryParameters()
        } else {
            (queryParameterNames ?: emptySet()).associateBy({ it }, { getQueryParameter(it) ?: "" }).let {
                QueryParameters(it)
            }
        }
    }.getOrDefault(QueryParameters())
}
