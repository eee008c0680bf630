/*
 * Mutable URL and headers that a caller can set for a request.
 */
package com.zalbetia.mxo.internal.network.http

import java.net.URL

internal interface HttpRequestOptions {
    public var url: URL
    public var headers: Headers
}
