/*
 * Mutable description of a response: protocol, status code and message, headers, and a string body
 * with its media type.
 */
package com.zalbetia.mxo.internal.network.http

/**
 * API for specifying responses to [HttpRequest]s.
 */
internal interface HttpResponseOptions {
    public var protocol: Protocol
    public var body: String
    public var mediaType: HttpMediaType
    public var headers: Headers
    public var code: Int
    public var message: String
}
