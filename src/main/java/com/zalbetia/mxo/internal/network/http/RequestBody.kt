/*
 * Describes a request payload by its stream, optional media type and length.
 */
package com.zalbetia.mxo.internal.network.http

import java.io.IOException
import java.io.InputStream

internal interface RequestBody {
    @Throws(IOException::class)
    fun inputStream(): InputStream
    val mediaType: HttpMediaType?
    val contentLength: Long
}
