/*
 * Logs a request's URL, connection, headers, body and method, forwards it down the chain, then
 * logs the response's URL, elapsed time, headers, body and status code. Both bodies are copied
 * from buffers, so the caller still receives a response body it can read in full. A failed call is
 * logged at error level and rethrown.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeOkHttp
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

/**
 * OkHttp [Interceptor] class which logs the request and response of any http request performed.
 */
public class InterceptorNetworkLogging(private val logger: Logger) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Log request information
        logger.debug {
            // The charset falls back to UTF-8, so any body with a content type is read. A body
            // without a content type gives null and logs as Empty Body.
            val body = request.body?.let { body ->
                try {
                    body.contentType()?.charset(StandardCharsets.UTF_8)?.let { charset ->
                        Buffer().use { buffer ->
                            body.writeTo(buffer)
                            buffer.readString(charset)
                        }
                    }
                } catch (e: Exception) {
                    "Error parsing body: ${e.message}"
                }
            } ?: "Empty Body"
            // The argument order must match the placeholders in the REQUEST_DEBUG_INFO message.
            String.format(
                SystemCodeOkHttp.REQUEST_DEBUG_INFO.message,
                request.url,
                chain.connection() ?: "No connection information.",
                request.headers.toString(),
                body,
                request.method
            )
        }

        // Process response
        val startNs = System.currentTimeMillis()
        val response = try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            // The exception is rethrown unchanged, so callers see the same failure.
            logger.error { "Request Failed: ${request.url}" }
            throw e
        }
        val tookMs = System.currentTimeMillis() - startNs

        // Log response information
        logger.debug {
            val bodyText = response.body?.let { responseBody ->
                val contentLength = responseBody.contentLength()
                val source = responseBody.source()
                // Loads the whole body into the source's buffer without consuming it, leaving the
                // full stream for the caller.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                var buffer = source.buffer
                // Handle GZIP encoding if present.
                if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
                    // Decompresses a clone into a fresh buffer, so the compressed bytes the caller
                    // reads stay untouched.
                    GzipSource(buffer.clone()).use { gzippedResponseBody ->
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody)
                    }
                }
                val charset: Charset = responseBody.contentType()?.charset()  ?: Charset.forName("UTF-8")
                // Only a length of exactly 0 skips reading. An unknown length (-1) still reads the
                // buffered bytes.
                val body = if (contentLength != 0L) {
                    buffer.clone().readString(charset)
                } else {
                    ""
                }
                val validContentSubtype = arrayOf("json", "html", "xml", "plain")
                // Only the subtype is checked. For example, application/json passes and image/png
                // does not, and a missing content type counts as not text.
                val isBodyValid = responseBody.contentType()?.subtype?.let { validContentSubtype.contains(it) } ?: false

                if (isBodyValid) body else "Not a text response" // Log body if valid, otherwise log non-text message.
            }

            // A fixed locale keeps the formatted duration and status code the same on every device
            // locale.
            String.format(
                Locale.US,
                SystemCodeOkHttp.RESPONSE_DEBUG_INFO.message,
                request.url,
                tookMs,
                response.headers.toString(),
                bodyText,
                response.code
            )
        }
        return response
    }
}
