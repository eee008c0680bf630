/*
 * enqueueRequest starts at attempt 0, and send calls itself from OkHttp's failure callback for
 * each retry, so every retry is a fresh call built again from the request. Both callbacks run on
 * OkHttp's background threads, where the body is read and parsed; only the final hand-off is
 * posted to the main looper. Cancellation is checked before each attempt and again just before
 * delivery, so a request cancelled mid-flight gets neither a response nor an error.
 */
package io.velbetia.gamechanger.helpers

import android.os.Handler
import android.os.Looper
import android.util.Log
import io.velbetia.gamechanger.retrofit.AuthFailureError
import io.velbetia.gamechanger.retrofit.NetworkResponse
import io.velbetia.gamechanger.retrofit.NoConnectionError
import io.velbetia.gamechanger.retrofit.Request
import io.velbetia.gamechanger.retrofit.VolleyError
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * Sends the Volley-style requests of the retrofit package over OkHttp, asynchronously. Each
 * attempt gets the retry policy's timeout; a timed-out attempt is sent again while retries remain.
 * The parsed response, or the VolleyError, reaches the request's listeners on the main thread,
 * unless the request was cancelled first.
 */
object OkHttpAdapter {

    private const val TAG = "OkHttpAdapter"
    /**
     * One shared client; each attempt derives a copy with its own timeouts, and copies made by
     * newBuilder share the connection pool and dispatcher.
     */
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun enqueueRequest(request: Request<*>) {
        send(request, 0)
    }

    private fun <T> send(request: Request<T>, attempt: Int) {
        // A request cancelled between attempts stops here without any callback.
        if (request.isCanceled) return
        val httpRequest = try {
            val contentType = request.bodyContentType.toMediaTypeOrNull()
            // Only POST carries a body, empty when the request has none; every other method goes
            // out as GET.
            val body = if (request.method == Request.Method.POST) (request.body ?: ByteArray(0)).toRequestBody(contentType) else null
            val builder = okhttp3.Request.Builder()
                .url(request.url)
                .method(if (body == null) "GET" else "POST", body)
                .tag(request.tag)
            request.headers?.forEach { (name, value) -> builder.header(name, value) }
            builder.build()
        } catch (e: Exception) {
            // a bad url, or getHeaders/getParams/getBody throwing
            deliverError(request, VolleyError(e))
            return
        }
        // The retry policy gives the timeout for each attempt number, used for connect, read and
        // write alike.
        val timeout = request.retryPolicy.getTimeoutMs(attempt).toLong()
        client.newBuilder()
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .build()
            .newCall(httpRequest)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (e is SocketTimeoutException) {
                        // Only timeouts are retried; attempts run from 0 to maxNumRetries, so a
                        // policy with 2 retries sends the request up to 3 times.
                        if (attempt < request.retryPolicy.maxNumRetries) {
                            send(request, attempt + 1)
                        } else {
                            deliverError(request, VolleyError(e))
                        }
                    } else {
                        // Any other I/O failure is reported as no connection, with no retry.
                        deliverError(request, NoConnectionError(e))
                    }
                }

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    // Case-insensitive keys let callers look a header up in any case; a repeated
                    // header name keeps only its last value.
                    val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
                    response.headers.forEach { (name, value) -> headers[name] = value }
                    val networkResponse = try {
                        NetworkResponse(response.code, response.body?.bytes() ?: ByteArray(0), headers)
                    } catch (e: IOException) {
                        deliverError(request, NoConnectionError(e))
                        return
                    } finally {
                        // The response is closed on every path, including after a failed body
                        // read.
                        response.close()
                    }
                    when {
                        // Checked before isSuccessful, so 401 and 403 arrive as AuthFailureError
                        // carrying the response rather than as a plain VolleyError.
                        response.code == 401 || response.code == 403 -> deliverError(request, AuthFailureError(networkResponse))
                        !response.isSuccessful -> deliverError(request, VolleyError(networkResponse))
                        else -> {
                            val parsed = try {
                                // Parsing runs on the OkHttp thread, not the main thread; a parse
                                // exception becomes a VolleyError.
                                request.parseNetworkResponse(networkResponse)
                            } catch (e: Exception) {
                                Log.e(TAG, "could not parse the response of " + request.url, e)
                                deliverError(request, VolleyError(e))
                                return
                            }
                            mainHandler.post { if (!request.isCanceled) request.deliverResponse(parsed) }
                        }
                    }
                }
            })
    }

    private fun deliverError(request: Request<*>, error: VolleyError) {
        // Errors, like responses, are posted to the main thread and dropped if the request was
        // cancelled by then.
        mainHandler.post { if (!request.isCanceled) request.deliverError(error) }
    }
}
