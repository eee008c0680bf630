/*
 * Reads, creates, updates and deletes single capture activity configurations through a tracking
 * point HTTP API, and turns every outcome into an MXOResult instead of letting it escape. Each
 * supported operation pulls the workspace id and capture activity id from the key as strings,
 * calls the matching api method, and maps each HttpResponse variant to a success or a coded
 * failure. upsert picks between the private update and create helpers, and both send the request
 * built by toRequest. Listing and clearing everything are refused outright, and the class keeps no
 * mutable state beyond the injected api and logger.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.objects.EnabledObject
import com.zalbetia.mxo.internal.designtime.objects.GoalCompletionObject
import com.zalbetia.mxo.internal.designtime.objects.NameObject
import com.zalbetia.mxo.internal.designtime.objects.StringIdObject
import com.zalbetia.mxo.internal.designtime.objects.StringPathObject
import com.zalbetia.mxo.internal.designtime.objects.TrackingPointRequestObject
import com.zalbetia.mxo.internal.designtime.objects.TrackingPointTypeObject
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointType
import com.zalbetia.mxo.internal.systemcodes.SystemCodeActivityType
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeNetwork
import com.zalbetia.mxo.internal.toMxoException
import com.zalbetia.mxo.internal.designtime.toMXOFailure

/**
 * A Datasource for reading, writing and deleting Capture Activity Configurations
 * from the server.
 */
@Suppress("TooManyFunctions")
internal class CaptureActivityDatasourceHttp(
    private val api: TrackingPointApiRetrofit,
    private val logger: Logger,
) : WritableDataSource<CaptureActivityConfiguration, CaptureActivityDataSourceKey> {
    /**
     * Runtime simple class name, passed as an argument in the log entries and exceptions of the
     * unsupported operations so they name this datasource.
     */
    private val name: String = this::class.java.simpleName

    /**
     * Retrieve a Capture Activity Configuration from the server.
     *
     * @param key to identify what to retrieve.
     * @return the [CaptureActivityConfiguration] or an [MXOException].
     */
    override suspend fun retrieve(
        key: CaptureActivityDataSourceKey,
    ): MXOResult<CaptureActivityConfiguration?, MXOException> {
        // The whole body sits in a try so that anything thrown by the api call or by the response
        // conversion ends as a Failure rather than leaving the suspend function.
        return try {
            // A missing id exits the function early with a Failure; the NullPointerException is
            // only built and wrapped, never thrown, so the catch block below is not reached for
            // this case.
            val workspaceId = key.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing Workspace Id").toMxoException())
            val trackingPointId = key.captureActivityId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing capture activity Id").toMxoException())

            // The when covers each HttpResponse variant listed below, and its value becomes the
            // result of the function.
            when (val response = api.get(
                workspaceId = workspaceId,
                trackingPointId = trackingPointId,
            )) {
                is HttpResponse.Success -> {
                    // A successful response whose data is null yields Success(null), not a
                    // failure, so callers must handle a null configuration.
                    MXOResult.Success(response.body.data?.toCaptureActivityConfiguration())
                }
                is HttpResponse.ApiError,
                is HttpResponse.ApiErrorNoBody,
                is HttpResponse.SuccessNoBody,
                is HttpResponse.UnknownError,
                -> {
                    // SuccessNoBody is grouped with the errors because retrieval needs a body; the
                    // status code value is logged before it is mapped.
                    logger.log(SystemCodeCapture.ERROR_FETCHING_CAPTURE_ACTIVITY_HTTP_CODE, null, response.code.value)

                    // toMXOFailure supplies a failure for codes it recognises; when it returns
                    // null, a generic fetch failure carrying the raw code value is built instead.
                    response.code.toMXOFailure()
                        ?: MXOResult.Failure(
                            MXOException(
                                cause = null,
                                systemCode = SystemCodeCapture.ERROR_FETCHING_CAPTURE_ACTIVITY_HTTP_CODE,
                                response.code.value,
                            ),
                        )
                }
                is HttpResponse.NetworkError -> {
                    // A network error has no HTTP code to report, so it always maps to the generic
                    // network system code with a fixed message.
                    MXOResult.Failure(
                        MXOException(
                            cause = null,
                            systemCode = SystemCodeNetwork.NETWORK_ERROR,
                            "A failure was returned by the API",
                        ),
                    )
                }
            }
        } catch (throwable: Throwable) {
            // Exceptions are logged with the throwable and converted with toMxoException, so the
            // caller still receives an MXOResult.
            logger.log(SystemCodeCapture.ERROR_FETCHING_CAPTURE_ACTIVITY, throwable)
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * This method is not supported
     *
     * @param key to identify what to retrieve.
     * @return [MXOResult.Failure] with a [MXOException] with the code [SystemCodeCommon.METHOD_NOT_SUPPORTED].
     */
    override suspend fun retrieveAll(
        key: CaptureActivityDataSourceKey?,
    ): MXOResult<List<CaptureActivityConfiguration>?, MXOException> {
        // The api is never called here; every call logs and fails with METHOD_NOT_SUPPORTED,
        // naming this class and the method.
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieveAll")
        return MXOResult.Failure(
            MXOException(
                cause = null,
                systemCode = SystemCodeCommon.METHOD_NOT_SUPPORTED,
                name,
                "retrieveAll",
            ),
        )
    }

    /**
     * Persist a Capture Activity Configuration to the server.
     *
     * @param key to identify what to upsert.
     * @param value to be persisted to the server
     * Note:Capture Activity config request is passed as part of body
     * @return the persisted [CaptureActivityConfiguration] or a [MXOException].
     */
    override suspend fun upsert(
        key: CaptureActivityDataSourceKey,
        value: CaptureActivityConfiguration?,
    ): MXOResult<CaptureActivityConfiguration?, MXOException> {
        // Exceptions thrown by update or create are caught here as well, since those helpers have
        // no try of their own.
        return try {
            // Unlike the capture activity id, the workspace id is required for both creating and
            // updating.
            val workspaceId = key.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing Workspace Id").toMxoException())
            // A missing capture activity id means a new configuration is created
            val trackingPointId = key.captureActivityId?.toString()
            // Routing: an id with a null value is refused as an illegal update, an id with a value
            // updates, and a null or empty id creates. For example, a key with id 42 and a null
            // value gives ILLEGAL_UPDATE_CAPTURE_ACTIVITY carrying "42".
            if (!trackingPointId.isNullOrEmpty() && value == null) {
                MXOResult.Failure(
                    MXOException(
                        cause = null,
                        systemCode = SystemCodeCapture.ILLEGAL_UPDATE_CAPTURE_ACTIVITY,
                        trackingPointId,
                    ),
                )
            } else if (!trackingPointId.isNullOrEmpty() && value != null) {
                update(
                    workspaceId = workspaceId,
                    trackingPointId = trackingPointId,
                    captureAttributeConfig = value,
                )
            } else {
                // On the create path a null value cannot be sent, so it becomes a wrapped
                // NullPointerException failure without any network call.
                value?.let {
                    create(workspaceId = workspaceId, captureAttributeConfig = it)
                } ?: MXOResult.Failure(NullPointerException("Capture Attribute Config").toMxoException())
            }
        } catch (throwable: Throwable) {
            // Failures thrown from either branch are logged under a single upsert code.
            logger.log(SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE, throwable)
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * Remove a Capture Activity Configuration on the server.
     *
     * @param key to identify what to delete.
     * @return the persisted [Boolean] or a [MXOException].
     */
    override suspend fun delete(key: CaptureActivityDataSourceKey): MXOResult<Boolean, MXOException> {
        // Deletion needs both ids; either one missing returns a Failure before any request is
        // made.
        return try {
            val workspaceId = key.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing Workspace Id").toMxoException())
            val trackingPointId = key.captureActivityId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing capture attribute Id").toMxoException())

            when (val response = api.delete(
                workspaceId = workspaceId,
                trackingPointId = trackingPointId,
            )) {
                is HttpResponse.Success, is HttpResponse.SuccessNoBody -> {
                    // Deletion needs no response body, so SuccessNoBody counts as success here,
                    // unlike in retrieve.
                    MXOResult.Success(true)
                }
                is HttpResponse.ApiError,
                is HttpResponse.ApiErrorNoBody,
                is HttpResponse.UnknownError,
                -> {
                    // The HTTP code value is logged before mapping, as in retrieve.
                    logger.log(SystemCodeCapture.ERROR_DELETING_CAPTURE_ACTIVITY_HTTP_CODE, null, response.code.value)

                    // When toMXOFailure returns null, the fallback uses the plain deletion code
                    // with the raw HTTP code value as its argument.
                    response.code.toMXOFailure()
                        ?: MXOResult.Failure(
                            MXOException(
                                cause = null,
                                systemCode = SystemCodeCapture.ERROR_DELETING_CAPTURE_ACTIVITY,
                                response.code.value,
                            ),
                        )
                }
                is HttpResponse.NetworkError -> {
                    // As elsewhere, a network error becomes the network system code with a fixed
                    // message.
                    MXOResult.Failure(
                        MXOException(
                            cause = null,
                            systemCode = SystemCodeNetwork.NETWORK_ERROR,
                            "A failure was returned by the API",
                        ),
                    )
                }
            }
        } catch (throwable: Throwable) {
            logger.log(SystemCodeCapture.ERROR_DELETING_CAPTURE_ACTIVITY, throwable)
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * This method is not supported.
     *
     * @return [MXOResult.Failure] with a [MXOException] with the code [SystemCodeCommon.METHOD_NOT_SUPPORTED].
     */
    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        // Like retrieveAll, this always fails without contacting the server.
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "deleteAll")
        return MXOResult.Failure(
            MXOException(
                cause = null,
                systemCode = SystemCodeCommon.METHOD_NOT_SUPPORTED,
                name,
                "deleteAll",
            ),
        )
    }

    /**
     * Helper function to perform updating capture activity
     *
     * @param workspaceId
     * @param trackingPointId
     * @param captureAttributeConfig
     * @return [CaptureActivityConfiguration] persisted config
     * or [MXOResult.Failure] having as exception [MXOException]
     */
    private suspend fun update(
        workspaceId: String,
        trackingPointId: String,
        captureAttributeConfig: CaptureActivityConfiguration,
    ): MXOResult<CaptureActivityConfiguration?, MXOException> =
        when (
            val response =
                api.update(
                    workspaceId = workspaceId,
                    trackingPointId = trackingPointId,
                    request = captureAttributeConfig.toRequest(),
                )
        ) {
            is HttpResponse.Success ->
                MXOResult.Success(
                    response
                        .body
                        .data
                        .toCaptureActivityConfiguration(),
                )
            is HttpResponse.ApiError, is HttpResponse.ApiErrorNoBody,
            is HttpResponse.SuccessNoBody, is HttpResponse.UnknownError,
            -> {
                // Reached for any non-success variant, including SuccessNoBody, because the
                // updated configuration must be read back from the body.
                logger.log(SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ACTIVITY_HTTP_CODE, null, response.code.value)

                // Codes that toMXOFailure does not map fall back to an upsert failure carrying the
                // raw HTTP code value.
                response.code.toMXOFailure()
                    ?: MXOResult.Failure(
                        MXOException(
                            cause = null,
                            systemCode = SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE,
                            response.code.value,
                        ),
                    )
            }
            is HttpResponse.NetworkError -> {
                // The update path reports network errors in the same way as retrieve and delete.
                MXOResult.Failure(
                    MXOException(
                        cause = null,
                        systemCode = SystemCodeNetwork.NETWORK_ERROR,
                        "A failure was returned by the API",
                    ),
                )
            }
        }

    /**
     * Helper function to perform creating capture activity
     *
     * @param workspaceId
     * @param captureAttributeConfig
     * @return [CaptureActivityConfiguration] persisted config
     * or [MXOResult.Failure] having as exception [MXOException]
     */
    private suspend fun create(
        workspaceId: String,
        captureAttributeConfig: CaptureActivityConfiguration,
    ): MXOResult<CaptureActivityConfiguration?, MXOException> =
        when (
            val response =
                api.create(
                    workspaceId = workspaceId,
                    request = captureAttributeConfig.toRequest(),
                )
        ) {
            is HttpResponse.Success ->
                MXOResult.Success(
                    response
                        .body
                        .data
                        .toCaptureActivityConfiguration(),
                )
            is HttpResponse.ApiError, is HttpResponse.ApiErrorNoBody,
            is HttpResponse.SuccessNoBody, is HttpResponse.UnknownError,
            -> {
                // The HTTP code value is logged under the system code shown before mapping; as in
                // update, SuccessNoBody counts as a failure because the created configuration is
                // read from the body.
                logger.log(SystemCodeActivityType.ERROR_RETRIEVING_ACTIVITY_TYPE_HTTP_CODE, null, response.code.value)

                // Codes that toMXOFailure does not map fall back to an upsert failure carrying the
                // raw HTTP code value.
                response.code.toMXOFailure()
                    ?: MXOResult.Failure(
                        MXOException(
                            cause = null,
                            systemCode = SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ACTIVITY,
                            response.code.value,
                        ),
                    )
            }

            is HttpResponse.NetworkError -> {
                // A network error during creation yields the same fixed network failure.
                MXOResult.Failure(
                    MXOException(
                        cause = null,
                        systemCode = SystemCodeNetwork.NETWORK_ERROR,
                        "A failure was returned by the API",
                    ),
                )
            }
        }

    /**
     * Helper to transform [CaptureActivityConfiguration] to [TrackingPointRequestObject]
     * @return [TrackingPointRequestObject]
     */
    private fun CaptureActivityConfiguration.toRequest(): TrackingPointRequestObject {
        // Defaults cover every point type except ON_CLICK: the request is sent as ON_LOAD with no
        // path.
        var path: String? = null
        var type: TrackingPointTypeObject = TrackingPointTypeObject.ON_LOAD
        // Only ON_CLICK carries a path. For example, an ON_CLICK configuration with a path value
        // is sent with that path and type ON_CLICK, while any other type with a path set is still
        // sent with a null path and type ON_LOAD.
        if (this.activityPointType == CaptureActivityPointType.ON_CLICK) {
            path = this.path?.value
            type = TrackingPointTypeObject.ON_CLICK
        }
        // Ids are sent as their toString form. A missing name still produces a NameObject, while
        // every other optional field is left null when its source is null, and completion and
        // enabled are always wrapped and sent.
        return TrackingPointRequestObject(
            name = NameObject(this.name?.value ?: ""),
            path = path?.let { StringPathObject(it) },
            propositionId = this.proposition?.id?.toString()?.let { StringIdObject(it) },
            propositionName = this.proposition?.name?.let { NameObject(it.value) },
            dataAdapterAttributeId = this.customerAttribute?.id?.toString()?.let { StringIdObject(it) },
            dataAdapterAttributeName = this.customerAttribute?.name?.let { NameObject(it.value) },
            eventTypeId = this.activityType?.id?.toString()?.let { StringIdObject(it) },
            eventTypeName = this.activityType?.name?.let { NameObject(it.value) },
            interactionId = this.interactionId?.toString()?.let { StringIdObject(it) },
            trackingPointType = type,
            goalCompletion = GoalCompletionObject(this.completion),
            isEnabled = EnabledObject(this.enabled),
        )
    }
}
