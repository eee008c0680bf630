package com.zalbetia.mxo.internal.network.http

import java.io.IOException
import java.net.URL

/**
 * Describes one outgoing call. Implementations supply the target URL, method, body and headers.
 */
internal interface HttpRequest {

    /**
     * Defines how to construct a URL for the request's outgoing network call.
     */
    public val url: URL

    /**
     * HTTP method for the request's outgoing network call, such as GET, POST, etc.
     */
    public val method: HttpMethod

    /**
     * Serialized request's data to be sent over the network.
     */
    @get:Throws(IOException::class)
    public val requestBody: RequestBody?

    /**
     * Customized HTTP header values for outgoing network requests.
     */
    public val headers: Headers
}
