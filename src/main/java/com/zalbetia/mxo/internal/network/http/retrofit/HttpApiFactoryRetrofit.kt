/*
 * Adapts Retrofit service interfaces to the shared OkHttp client so that results come back as
 * values: bodies are encoded and decoded as JSON with kotlinx.serialization. A method returning
 * Call<HttpResponse<Body, Error>> gets a wrapping call that maps a 2xx reply, an error reply, a
 * network failure or any other failure to one HttpResponse. The adapter factory unpacks the return
 * type and picks the error converter once per method, and the wrapping call converts each reply as
 * it arrives.
 */
package com.zalbetia.mxo.internal.network.http.retrofit

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpApiFactory
import com.zalbetia.mxo.internal.network.http.HttpClient
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.network.http.okhttp.toHeaders
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Builds Retrofit services on the OkHttp client held by [httpClient]: bodies go through [json], and
 * methods returning [HttpResponse] get the server's answer (or the failure) as one, never thrown.
 * Null when Retrofit refuses the base URL.
 */
internal fun httpApiFactoryRetrofit(baseUrl: URL, httpClient: HttpClient, json: Json, logger: Logger): HttpApiFactory? =
    try {
        // Retrofit's baseUrl throws IllegalArgumentException for a URL it rejects, for example one
        // whose path does not end in '/', and the catch below turns that into a logged null.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient.getInstance(OkHttpClient::class.java))
            .addCallAdapterFactory(HttpResponseCallAdapterFactory)
            .addConverterFactory(JsonConverterFactory(json))
            .build()
        object : HttpApiFactory {
            override fun <T> create(service: Class<T>): T = retrofit.create(service)
        }
    } catch (e: IllegalArgumentException) {
        logger.error(e)
        null
    }

private class JsonConverterFactory(private val json: Json) : Converter.Factory() {
    /**
     * The serializer is looked up in the Json instance's module from the reflected Type, and the
     * body is read fully as a string before it is decoded.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
        json.serializersModule.serializer(type).let { serializer ->
            Converter<ResponseBody, Any?> { json.decodeFromString(serializer, it.string()) }
        }

    /**
     * Request bodies are always labelled application/json, whatever the parameter or method
     * annotations say.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ) = json.serializersModule.serializer(type).let { serializer ->
        Converter<Any, RequestBody> { json.encodeToString(serializer, it).toRequestBody("application/json".toMediaType()) }
    }
}

/**
 * Returning null tells Retrofit to try its next adapter factory, so this factory handles only
 * methods returning Call<HttpResponse<B, E>>.
 */
private object HttpResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        // A plain Call<User> stops here and is left to Retrofit's built-in handling.
        if (getRawType(responseType) != HttpResponse::class.java) return null
        // For Call<HttpResponse<User, ApiErr>> the body type is User, and it becomes
        // responseType(), so Retrofit decodes 2xx bodies with its converter for User.
        val bodyType = getParameterUpperBound(0, responseType as ParameterizedType)
        // The converter for the second argument (ApiErr) is chosen once per method. A null
        // skipPast starts the search at the first converter factory.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, getParameterUpperBound(1, responseType), annotations)
        return object : CallAdapter<Any, Call<HttpResponse<Any, Any>>> {
            override fun responseType() = bodyType
            override fun adapt(call: Call<Any>): Call<HttpResponse<Any, Any>> = HttpResponseCall(call, errorConverter)
        }
    }
}

/**
 * Every result, failures included, reaches the caller as a successful Retrofit Response wrapping
 * an HttpResponse. Cancel, request and timeout go straight to delegate.
 */
private class HttpResponseCall(
    private val delegate: Call<Any>,
    private val errorConverter: Converter<ResponseBody, Any>
) : Call<HttpResponse<Any, Any>> {

    override fun enqueue(callback: Callback<HttpResponse<Any, Any>>) = delegate.enqueue(object : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) =
            callback.onResponse(this@HttpResponseCall, Response.success(response.toHttpResponse()))

        // An IOException, which includes timeouts and cancellation, becomes NetworkError. Any
        // other throwable, such as one raised by the body converter, becomes UnknownError.
        override fun onFailure(call: Call<Any>, t: Throwable) =
            callback.onResponse(
                this@HttpResponseCall,
                Response.success(if (t is IOException) HttpResponse.NetworkError(t) else HttpResponse.UnknownError(t))
            )
    })

    /**
     * A 2xx reply with a null body, as Retrofit gives for a 204, becomes SuccessNoBody.
     */
    private fun Response<Any>.toHttpResponse(): HttpResponse<Any, Any> {
        val code = HttpResponseCode[code()]
        val headers = headers().toHeaders()
        val body = body()
        return if (isSuccessful) {
            if (body != null) HttpResponse.Success(body, code, headers) else HttpResponse.SuccessNoBody(code, headers)
        } else {
            val error = try {
                // A body of length 0 is not converted, but an unknown length (-1) still is. A
                // conversion exception is dropped, so the result falls back to ApiErrorNoBody.
                errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) }
            } catch (e: Exception) {
                null
            }
            if (error != null) HttpResponse.ApiError(error, code, headers) else HttpResponse.ApiErrorNoBody(code, headers)
        }
    }

    override fun execute(): Response<HttpResponse<Any, Any>> =
        try {
            Response.success(delegate.execute().toHttpResponse())
        } catch (e: IOException) {
            Response.success(HttpResponse.NetworkError(e))
        }
    /**
     * A Retrofit call runs only once, so a retry needs this clone, which keeps the same error
     * converter.
     */
    override fun clone(): Call<HttpResponse<Any, Any>> = HttpResponseCall(delegate.clone(), errorConverter)
    override fun isExecuted() = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled() = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
