/*
 * Fetches resource payloads over HTTP with OkHttp and returns the body as an InputStream inside an
 * MXOResult. retrieve suspends in fetch until OkHttp's callback reports a response or a failure.
 * Any exception on that path is logged and turned into a Failure. retrieveAll is not supported.
 */
package com.zalbetia.mxo.internal.runtime

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpClient
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.toMxoException
import java.io.IOException
import java.io.InputStream
import java.net.URI
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class ResourceDataSourceHttp(
    httpClient: HttpClient,
    private val logger: Logger
) : ResourceDataSource {
    /**
     * Null when the HttpClient has no OkHttpClient instance; fetch then cancels instead of sending
     * a request.
     */
    private val okClient = httpClient.getInstance(OkHttpClient::class.java)

    override suspend fun retrieve(key: ResourceKey) =
        runCatching {
            // The stream is null when the response has no body.
            MXOResult.Success(fetch(key.uri))
        }.getOrElse {
            logger.error(it)
            MXOResult.Failure(it.toMxoException())
        }

    /**
     * Always logs METHOD_NOT_SUPPORTED and returns a Failure with that code, whatever the key.
     */
    override suspend fun retrieveAll(key: ResourceKey?): MXOResult<List<InputStream>, MXOException> {
        logger.log(
            SystemCodeCommon.METHOD_NOT_SUPPORTED, null,
            this::class.simpleName, this::retrieveAll.name
        )
        return MXOResult.Failure(
            MXOException(
                null, SystemCodeCommon.METHOD_NOT_SUPPORTED,
                this::class.simpleName, this::retrieveAll.name
            )
        )
    }

    private suspend fun fetch(uri: URI): InputStream? = suspendCancellableCoroutine { cont ->
        val request = Request.Builder().url(uri.toURL()).get().build()

        val call = okClient?.newCall(request)
        if (call != null) {
            call.enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // A non-2xx reply such as 404 is closed and becomes IOException("HTTP 404"),
                    // which retrieve reports as a Failure.
                    if (!response.isSuccessful) {
                        response.close()
                        cont.resumeWithException(IOException("HTTP ${response.code}"))
                        return
                    }
                    // The response stays open so the stream can be read, and the caller must close
                    // it to release the connection.
                    cont.resume(response.body?.byteStream())
                }

                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }
            })
        } else {
            // Cancelling with this cause makes the suspension throw, and retrieve's runCatching
            // turns that into a Failure.
            cont.cancel(NullPointerException(OkHttpClient::class.simpleName))
        }
    }
}
