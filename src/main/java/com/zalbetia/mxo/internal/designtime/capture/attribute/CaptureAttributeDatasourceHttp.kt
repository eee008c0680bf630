/*
 * Exposes capture attribute configurations stored behind a remote HTTP API as a writable data
 * source, supporting fetch, create-or-update and delete of a single item addressed by workspace
 * and attribute ids. Each public operation checks the key, calls the matching method on the
 * injected API client and turns every HttpResponse variant into an MXOResult, so callers receive
 * failures as values rather than exceptions. Upsert picks between the private update and create
 * helpers, and both convert the domain configuration to a request object through a shared mapping
 * extension. Bulk retrieval and bulk deletion are not supported and always return a failure.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.objects.AttributeObject
import com.zalbetia.mxo.internal.designtime.objects.CaptureDelayObject
import com.zalbetia.mxo.internal.designtime.objects.CapturePhaseObject
import com.zalbetia.mxo.internal.designtime.objects.CapturePointRequestObject
import com.zalbetia.mxo.internal.designtime.objects.CaptureTypeObject
import com.zalbetia.mxo.internal.designtime.objects.DomainTypeObject
import com.zalbetia.mxo.internal.designtime.objects.ElementNameObject
import com.zalbetia.mxo.internal.designtime.objects.ElementTypeObject
import com.zalbetia.mxo.internal.designtime.objects.EnabledObject
import com.zalbetia.mxo.internal.designtime.objects.NameObject
import com.zalbetia.mxo.internal.designtime.objects.StringIdObject
import com.zalbetia.mxo.internal.designtime.objects.StringPathObject
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeNetwork
import com.zalbetia.mxo.internal.toMxoException
import com.zalbetia.mxo.internal.designtime.toMXOFailure

/**
 * Implementation of a [WritableDataSource] that interacts with Capture Api Experience service to fetch
 * and manage [CaptureAttributeConfiguration].
 */
internal class CaptureAttributeDatasourceHttp(
    private val api: CapturePointApiRetrofit,
    private val logger: Logger
) : WritableDataSource<CaptureAttributeConfiguration, CaptureAttributeDataSourceKey> {
    /**
     * Runtime simple class name, passed to the log entries and exceptions of the unsupported
     * operations so they name the data source that rejected the call.
     */
    private val name = this::class.simpleName

    /**
     * Fetch a [CaptureAttributeConfiguration] based on id.
     *
     * @see WritableDataSource.retrieve
     */
    override suspend fun retrieve(key: CaptureAttributeDataSourceKey): MXOResult<CaptureAttributeConfiguration?, MXOException> {
        // Everything, including the API call, sits inside the try so any exception thrown on the
        // way is logged and returned as a failure instead of escaping the suspend call.
        try {
            // Both ids are required; a missing one short-circuits with a wrapped
            // NullPointerException before any request is sent.
            val workspaceId = key.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing Workspace Id").toMxoException())

            val captureAttributeId = key.captureAttributeId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing capture attribute Id").toMxoException())

            // Error variants and SuccessNoBody share one branch, because a fetch without a body
            // has no configuration to return.
            when (val response = api.get(workspaceId, captureAttributeId)) {

                is HttpResponse.ApiError, is HttpResponse.ApiErrorNoBody, is HttpResponse.SuccessNoBody, is HttpResponse.UnknownError -> {
                    logger.log(SystemCodeCapture.ERROR_FETCHING_CAPTURE_ATTRIBUTE, null, response.code.value)
                    // A code-specific failure from toMXOFailure takes precedence; only when it
                    // yields null does the generic fetch error carrying the raw code value apply.
                    return response.code.toMXOFailure()
                        ?: MXOResult.Failure(
                            MXOException(
                                null,
                                SystemCodeCapture.ERROR_FETCHING_CAPTURE_ATTRIBUTE,
                                response.code.value
                            )
                        )
                }

                is HttpResponse.Success -> {
                    // The data payload is nullable, so a successful response without data yields
                    // Success(null) rather than a failure.
                    return MXOResult.Success(response.body.data?.toCaptureAttribute())
                }

                is HttpResponse.NetworkError ->
                    return MXOResult.Failure(
                        MXOException(
                            null,
                            SystemCodeNetwork.NETWORK_ERROR,
                            "A failure was returned by the API"
                        )
                    )
            }
        } catch (throwable: Throwable) {
            // Only thrown exceptions reach this log; the NetworkError branch above returns without
            // logging.
            logger.log(SystemCodeCapture.ERROR_FETCHING_CAPTURE_ATTRIBUTE, throwable)
            return MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * Listing every configuration is not offered by this source; the call is logged and answered
     * with METHOD_NOT_SUPPORTED.
     */
    override suspend fun retrieveAll(key: CaptureAttributeDataSourceKey?): MXOResult<List<CaptureAttributeConfiguration>, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieveAll")
        return MXOResult.Failure(
            MXOException(
                null,
                SystemCodeCommon.METHOD_NOT_SUPPORTED,
                name,
                "retrieveAll",
            )
        )
    }

    /**
     * Create or update a [CaptureAttributeConfiguration], depending on whether the key holds an id.
     *
     * @see WritableDataSource.upsert
     */
    override suspend fun upsert(
        key: CaptureAttributeDataSourceKey,
        value: CaptureAttributeConfiguration?
    ): MXOResult<CaptureAttributeConfiguration?, MXOException> {
        // Only the workspace id is mandatory here; the attribute id may be absent because its
        // absence selects creation.
        try {
            val workspaceId = key.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing Workspace Id").toMxoException())
            val captureAttributeId = key.captureAttributeId?.toString()

            // A present id with no value is refused with ILLEGAL_UPDATE_CAPTURE_ATTRIBUTE rather
            // than being treated as a delete; for example id 42 with a null value returns that
            // failure and sends no request.
            if (captureAttributeId.isNullOrEmpty().not() && value == null) {
                return MXOResult.Failure(
                    MXOException(
                        null,
                        SystemCodeCapture.ILLEGAL_UPDATE_CAPTURE_ATTRIBUTE,
                        captureAttributeId
                    )
                )
            } else if (captureAttributeId.isNullOrEmpty().not() && value != null) {
                // The non-null assertion holds because isNullOrEmpty returned false, which implies
                // the string is not null.
                return update(workspaceId, captureAttributeId!!, value)
            } else if (value == null) {
                // With no id and no value there is nothing to create, so the call fails with a
                // wrapped NullPointerException.
                return MXOResult.Failure(NullPointerException("Capture Attribute Config").toMxoException())
            }
            // Reached only with a null or empty id and a non-null value; an empty string id
            // therefore leads to creation, not to an update.
            return create(workspaceId, value)
        } catch (throwable: Throwable) {
            // Exceptions thrown inside update, create or the request mapping are caught here,
            // since those helpers have no try block of their own.
            logger.log(SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE, throwable)
            return MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * Delete a [CaptureAttributeConfiguration] based on CaptureAttribute ID.
     *
     * @see WritableDataSource.delete
     */
    override suspend fun delete(key: CaptureAttributeDataSourceKey): MXOResult<Boolean, MXOException> {
        // Same id checks as retrieve: both the workspace id and the attribute id must be present.
        try {
            val workspaceId = key.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing Workspace Id").toMxoException())

            val captureAttributeId = key.captureAttributeId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing capture attribute Id").toMxoException())

            // The branch order here differs from retrieve, and in this method SuccessNoBody is
            // grouped with Success.
            when (val response = api.delete(workspaceId, captureAttributeId)) {
                is HttpResponse.NetworkError ->
                    return MXOResult.Failure(
                        MXOException(
                            null,
                            SystemCodeNetwork.NETWORK_ERROR,
                            "A failure was returned by the API"
                        )
                    )

                is HttpResponse.ApiError, is HttpResponse.ApiErrorNoBody, is HttpResponse.UnknownError -> {
                    // API and unknown errors log the HTTP-code variant of the delete error, while
                    // thrown exceptions below log the plain variant.
                    logger.log(
                        SystemCodeCapture.ERROR_DELETING_CAPTURE_ATTRIBUTE_HTTP_CODE,
                        null,
                        response.code.value
                    )
                    return response.code.toMXOFailure()
                        ?: MXOResult.Failure(
                            MXOException(
                                null,
                                SystemCodeCapture.ERROR_DELETING_CAPTURE_ATTRIBUTE_HTTP_CODE,
                                response.code.value
                            )
                        )
                }

                is HttpResponse.SuccessNoBody, is HttpResponse.Success -> {
                    // Deletion needs no payload, so either success variant is reported as true.
                    return MXOResult.Success(true)
                }
            }
        } catch (throwable: Throwable) {
            logger.log(SystemCodeCapture.ERROR_DELETING_CAPTURE_ATTRIBUTE, throwable)
            return MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * Clearing a whole workspace is not offered by this source; the call is logged and answered
     * with METHOD_NOT_SUPPORTED.
     */
    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "deleteAll")
        return MXOResult.Failure(
            MXOException(
                null,
                SystemCodeCommon.METHOD_NOT_SUPPORTED,
                name,
                "deleteAll",
            )
        )
    }

    /**
     * Make an HTTP single item CaptureTag call to CaptureApi in order to update [CaptureAttributeConfiguration] items.
     *
     * @param workspaceId the Workspace ID
     * @param captureAttributeId Capture Attribute ID
     * @param value [CaptureAttributeConfiguration] object to interact with
     *
     * @return a [CaptureAttributeConfiguration].
     */
    private suspend fun update(
        workspaceId: String,
        captureAttributeId: String,
        value: CaptureAttributeConfiguration
    ): MXOResult<CaptureAttributeConfiguration?, MXOException> {
        // Mapping may throw IllegalArgumentException from the enum valueOf calls in toRequest;
        // upsert's catch turns that into a failure.
        val capturePointRequest = value.toRequest()

        // SuccessNoBody is grouped with the errors because the updated configuration has to be
        // read from the response body.
        when (val response = api.update(workspaceId, captureAttributeId, capturePointRequest)) {
            is HttpResponse.ApiError, is HttpResponse.ApiErrorNoBody, is HttpResponse.SuccessNoBody, is HttpResponse.UnknownError -> {
                logger.log(
                    SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE_HTTP_CODE,
                    null,
                    response.code.value
                )
                // As in retrieve, a code-specific failure is preferred and the generic upsert
                // error with the raw code value is the fallback.
                return response.code.toMXOFailure() ?: MXOResult.Failure(
                    MXOException(
                        null,
                        SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE_HTTP_CODE,
                        response.code.value
                    )
                )
            }

            is HttpResponse.Success -> {
                // Unlike retrieve, data is not null-checked here, so the converted body is
                // returned directly.
                return MXOResult.Success(response.body.data.toCaptureAttribute())
            }

            is HttpResponse.NetworkError ->
                return MXOResult.Failure(
                    MXOException(
                        null,
                        SystemCodeNetwork.NETWORK_ERROR,
                        "A failure was returned by the API"
                    )
                )
        }
    }

    /**
     * Make an HTTP single item CaptureTag call to CaptureApi in order to create [CaptureAttributeConfiguration] items.
     *
     * @param workspaceId the Workspace ID
     * @param value [CaptureAttributeConfiguration] object to interact with
     *
     * @return a [CaptureAttributeConfiguration].
     */
    private suspend fun create(
        workspaceId: String,
        value: CaptureAttributeConfiguration
    ): MXOResult<CaptureAttributeConfiguration?, MXOException> {
        // Uses the same mapping as update; creation differs only in calling create without an
        // attribute id.
        val capturePointRequest = value.toRequest()
        val response = api.create(workspaceId, capturePointRequest)
        // Any non-Success variant, NetworkError included, collapses into one upsert failure and
        // toMXOFailure is not consulted.
        when (response) {
            is HttpResponse.Success -> {
                return MXOResult.Success(response.body.data.toCaptureAttribute())
            }

            is HttpResponse.ApiError, is HttpResponse.ApiErrorNoBody, is HttpResponse.NetworkError, is HttpResponse.SuccessNoBody, is HttpResponse.UnknownError -> {
                // The response code object itself is passed as the exception argument, not its
                // value, and no log entry is written on this path.
                return MXOResult.Failure(
                    MXOException(
                        null,
                        SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE_HTTP_CODE,
                        response.code
                    )
                )
            }
        }
    }

    /**
     * Absent optional fields become null request fields, while a missing name is sent as an empty
     * string; capture type and phase are converted by enum name, so a name with no matching
     * constant throws IllegalArgumentException, and both ids are sent as their string forms.
     */
    private fun CaptureAttributeConfiguration.toRequest() =
        CapturePointRequestObject(
            name = NameObject(name?.value ?: ""),
            path = path?.let { StringPathObject(it.value) },
            elementName = elementName?.let { ElementNameObject(it.value) },
            elementType = elementType?.name?.let { ElementTypeObject(it) },
            captureType = CaptureTypeObject.valueOf(oneCaptureType.name),
            attribute = elementAttributeName?.let { AttributeObject(it.value) },
            domainType = DomainTypeObject(domainType.name),
            enabled = EnabledObject(enabled),
            interactionId = interactionId?.toString()?.let { StringIdObject(it) },
            dataAdapterAttributeId = customerAttributeId?.toString()?.let { StringIdObject(it) },
            capturePhase = CapturePhaseObject.valueOf(phase.name),
            captureDelay = CaptureDelayObject(captureDelay.value),
        )
}
