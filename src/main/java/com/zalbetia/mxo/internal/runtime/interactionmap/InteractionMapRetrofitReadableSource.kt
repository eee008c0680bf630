/*
 * Fetches one interaction map for a key by checking the key, calling the Retrofit API, and turning
 * each HTTP response variant into either a map or null. The public retrieve rejects keys with a
 * missing or blank touchpoint, thinstance or site key before any request is made, and otherwise
 * delegates to the private API extension. That extension branches on the response type, logs each
 * outcome, and returns a map only for a successful body or a 304. Any throwable raised inside
 * retrieve becomes a Failure through toMxoException, and retrieveAll is refused outright.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.network.http.etag
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionMap
import com.zalbetia.mxo.internal.toMxoException

/**
 * A [ReadableDataSource] specialized in reading [InteractionMap] entities from the MXO Interaction Map API using Retrofit.
 *
 * Built with [name] used for Logging and error messages.
 *
 * @property name The name of the data source.
 * @property api The MXO Interaction Map Retrofit API.
 * @property logger The logger used to log events from the data source.
 */
internal class InteractionMapRetrofitReadableSource(
    private val api: InteractionMapHttpApiRetrofit,
    private val logger: Logger
) : ReadableDataSource<InteractionMap, InteractionMapDataSourceKey> {

    /**
     * Taken from the simple class name and used in log tags such as "$name#retrieve".
     */
    private val name: String = InteractionMapRetrofitReadableSource::class.java.simpleName

    override suspend fun retrieve(key: InteractionMapDataSourceKey): MXOResult<InteractionMap?, MXOException> {
        return try {
            val thinstance = key.thinstance
            val siteKey = key.siteKey
            val touchpoint = key.touchpoint?.uri?.toString()
            val thinstanceValue = thinstance?.value?.toString()

            // isNullOrBlank means a whitespace-only site key or touchpoint counts as missing, so
            // the request is never sent.
            if (touchpoint.isNullOrBlank() || thinstanceValue.isNullOrBlank() || siteKey?.value.isNullOrBlank()) {
                logger.log(
                    SystemCodeInteractionMap.INVALID_KEY_FOR_OPERATION,
                    null,
                    key,
                    "$name#retrieve"
                )
                // The Failure carries the same system code and key as the log entry above it.
                MXOResult.Failure(MXOException(null, SystemCodeInteractionMap.INVALID_KEY_FOR_OPERATION, key, "$name#retrieve"))
            } else {
                // Success can wrap null, because the extension returns null for every outcome
                // except a body or a 304, so callers must treat Success(null) as "no map" rather
                // than as an error.
                MXOResult.Success(api.retrieve(key, logger))
            }
        } catch (throwable: Throwable) {
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * The key is ignored, and every call logs and fails with METHOD_NOT_SUPPORTED.
     */
    override suspend fun retrieveAll(key: InteractionMapDataSourceKey?): MXOResult<List<InteractionMap>, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieveAll")
        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "retrieveAll"))
    }

    /**
     * Declared as an extension so fetchInteractionMap is called on the receiving API, and it
     * reports outcomes through logging instead of throwing.
     */
    private suspend fun InteractionMapHttpApiRetrofit.retrieve(
        key: InteractionMapDataSourceKey,
        logger: Logger
    ): InteractionMap? {
        // This stays null unless the success branch or the 304 branch assigns it.
        var interactionMap: InteractionMap? = null

        // The release id string is passed as both the second and fourth argument, and a missing
        // site key is sent as an empty string.
        when (val response = this.fetchInteractionMap(
            key.eTag?.value,
            key.releaseId?.toString(),
            key.siteKey?.value ?: "",
            key.releaseId?.toString(),
            key.touchpoint?.uri.toString()
        )
        ) {
            is HttpResponse.Success -> {
                val interactionMapETag = response.headers.etag
                // A null interactions list becomes an empty list, so a successful body always
                // yields a non-null interaction list.
                val configuredInteractions = response.body.interactions?.map { ConfiguredInteraction(it.value) } ?: emptyList()
                logger.log(
                    SystemCodeInteractionMap.SERVER_SUCCESS,
                    null,
                    key.siteKey?.value ?: "",
                    key.touchpoint?.uri?.toString() ?: "Error",
                    interactionMapETag ?: "Error",
                    configuredInteractions
                )
                // When the header has no ETag, interactionMap is still called on a null receiver,
                // so a map is built without an ETag rather than dropped.
                interactionMap = interactionMapETag?.let { ETag(it) }.interactionMap(configuredInteractions)
            }

            is HttpResponse.SuccessNoBody -> {
                // A success without a body is logged as a server failure with a synthetic
                // NullPointerException, and the method returns null.
                logger.log(
                    SystemCodeInteractionMap.SERVER_FAILURE,
                    NullPointerException("Null Body"),
                    key.siteKey?.value ?: "Error getting Sitekey",
                    key.touchpoint?.toString() ?: "Error Getting Touchpoint",
                    response.code
                )
            }

            is HttpResponse.ApiErrorNoBody -> {
                // Only 304 produces a map here; other bodiless error codes return null without any
                // log entry.
                if (response.code == HttpResponseCode.CODE_304_NOT_MODIFIED) {
                    val interactionMapETag = response.headers.etag

                    logger.log(
                        SystemCodeInteractionMap.SERVER_SUCCESS_CACHE,
                        null,
                        interactionMapETag ?: "Error"
                    )
                    // Passing null instead of an empty list marks the map as unchanged, for
                    // example a 304 carrying ETag "x" gives a map with ETag "x" and null
                    // interactions.
                    interactionMap = interactionMapETag?.let { ETag(it) }.interactionMap(null)
                }
            }

            is HttpResponse.ApiError -> {
                // HTTP errors with a body, network errors and unknown errors all log
                // SERVER_FAILURE and leave the result null; the last two also attach the
                // underlying error.
                logger.log(
                    SystemCodeInteractionMap.SERVER_FAILURE,
                    null,
                    key.siteKey?.value ?: "Error getting Sitekey",
                    key.touchpoint?.toString() ?: "Error Getting Touchpoint",
                    response.code
                )
            }

            is HttpResponse.NetworkError -> {
                logger.log(
                    SystemCodeInteractionMap.SERVER_FAILURE,
                    response.error,
                    key.siteKey?.value ?: "Error getting Sitekey",
                    key.touchpoint?.toString() ?: "Error Getting Touchpoint",
                    response.code
                )
            }

            is HttpResponse.UnknownError -> {
                logger.log(
                    SystemCodeInteractionMap.SERVER_FAILURE,
                    response.error,
                    key.siteKey?.value ?: "Error getting Sitekey",
                    key.touchpoint?.toString() ?: "Error Getting Touchpoint",
                    response.code
                )
            }
        }
        // The result is null for every branch except a body-bearing success or a 304.
        return interactionMap
    }
}
