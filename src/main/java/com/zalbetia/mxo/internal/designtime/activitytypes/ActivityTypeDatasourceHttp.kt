/*
 * Fetches the activity types of one workspace from the design-time HTTP API and turns each
 * returned event type into an ActivityType. Only retrieveAll does real work; the single-item and
 * write operations log a not-supported code and return a failure without calling the API.
 * retrieveAll takes the workspace id from the key, calls the Retrofit interface, and maps each
 * HttpResponse variant to a success or an MXOException failure. Exceptions thrown along the way
 * are caught and returned as failures rather than propagated.
 */
package com.zalbetia.mxo.internal.designtime.activitytypes

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityTypeDataSourceKey
import com.zalbetia.mxo.internal.designtime.objects.EventTypeViewObject
import com.zalbetia.mxo.internal.designtime.toMXOFailure
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.systemcodes.SystemCodeActivityType
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeNetwork
import com.zalbetia.mxo.internal.toMxoException

/**
 * This is a datasource that retrieves [ActivityType]s from MXO Design Time over the HTTP protocol
 *
 * @property api The interface that handles the HTTP call
 * @property logger: used for logging
 */
internal class ActivityTypeDatasourceHttp(
    private val api: ActivityTypeApiRetrofit,
    private val logger: Logger
) : WritableDataSource<ActivityType, ActivityTypeDataSourceKey> {

    /**
     * Runtime class name, passed to the not-supported log entries and exceptions so they name this
     * data source.
     */
    private val name = this::class.simpleName

    /**
     * Lookup of a single activity type is not offered here.
     */
    override suspend fun retrieve(key: ActivityTypeDataSourceKey): MXOResult<ActivityType, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieve")
        return MXOResult.Failure(
            MXOException(
                null,
                SystemCodeCommon.METHOD_NOT_SUPPORTED,
                name,
                "retrieve"
            )
        )
    }

    override suspend fun retrieveAll(key: ActivityTypeDataSourceKey?): MXOResult<List<ActivityType>?, MXOException> {
        return try {
            // A null key or a null workspace id ends the call with a failure before any request is
            // made.
            val workspaceId =
                key?.workspaceId?.toString()
                    ?: return MXOResult.Failure(NullPointerException("Workspace Id").toMxoException())

            return when (val response = api.getAll(workspaceId)) {
                is HttpResponse.Success -> {
                    // A missing data or items field gives Success(null) rather than an empty list.
                    MXOResult.Success(response.body.data?.items?.map { eventType ->
                        eventType.toActivityType()
                    })
                }
                is HttpResponse.ApiError,
                is HttpResponse.ApiErrorNoBody,
                is HttpResponse.SuccessNoBody,
                is HttpResponse.UnknownError -> {
                    // A success with no body is treated as an error too, so callers only see
                    // Success when a body was parsed.
                    logger.log(
                        SystemCodeActivityType.ERROR_RETRIEVING_ACTIVITY_TYPE_HTTP_CODE,
                        null,
                        response.code.value
                    )
                    // toMXOFailure is tried first for the status code; when it returns null, a
                    // generic retrieval failure carrying the code value is built instead.
                    response.code.toMXOFailure() ?: MXOResult.Failure(
                        MXOException(
                            null,
                            SystemCodeActivityType.ERROR_RETRIEVING_ACTIVITY_TYPE_HTTP_CODE,
                            response.code.value
                        )
                    )
                }
                is HttpResponse.NetworkError -> {
                    // Unlike the other error branches, a network error is not logged and carries a
                    // fixed message instead of a status code.
                    return MXOResult.Failure(
                        MXOException(
                            null,
                            SystemCodeNetwork.NETWORK_ERROR,
                            "A failure was returned by the API"
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            // Any throwable from the request or the mapping is logged with its exception and
            // wrapped by toMxoException, so failures reach the caller only through the result.
            logger.log(
                SystemCodeActivityType.ERROR_RETRIEVING_ACTIVITY_TYPE_HTTP_CODE,
                e
            )
            MXOResult.Failure(e.toMxoException())
        }
    }

    /**
     * Writing is not supported; this logs and fails the same way as retrieve, leaving the value
     * unused.
     */
    override suspend fun upsert(
        key: ActivityTypeDataSourceKey,
        value: ActivityType?
    ): MXOResult<ActivityType?, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "upsert")
        return MXOResult.Failure(
            MXOException(
                null,
                SystemCodeCommon.METHOD_NOT_SUPPORTED,
                name,
                "upsert"
            )
        )
    }

    /**
     * Deletion of a single entry is not supported and always returns a failure.
     */
    override suspend fun delete(key: ActivityTypeDataSourceKey): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "delete")
        return MXOResult.Failure(
            MXOException(
                null,
                SystemCodeCommon.METHOD_NOT_SUPPORTED,
                name,
                "delete"
            )
        )
    }

    /**
     * Clearing all entries is not supported either; it fails after logging.
     */
    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "deleteAll")
        return MXOResult.Failure(
            MXOException(
                null,
                SystemCodeCommon.METHOD_NOT_SUPPORTED,
                name,
                "deleteAll"
            )
        )
    }

    /**
     * Copies each nullable field across, wrapping name values in Name and both ids through
     * ActivityType.id; a null source field stays null.
     */
    private fun EventTypeViewObject.toActivityType() = ActivityType(
        name = name?.let { Name(it.value) },
        id = id?.let { ActivityType.id(it.value) },
        lifeCycleStageId = lifeCycleStageId?.let { ActivityType.id(it.value) },
        lifeCycleStateName = lifeCycleStateName?.let { Name(it.value) }
    )
}
