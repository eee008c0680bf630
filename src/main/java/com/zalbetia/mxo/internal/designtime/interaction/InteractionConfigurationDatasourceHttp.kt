/*
 * Reads and writes interaction configurations through an HTTP API and adapts the results to the
 * generic writable data source contract. Each public operation checks the ids it needs in the key,
 * calls the matching `api` method and turns the `HttpResponse` variant into an `MXOResult`.
 * Private extension functions convert response view objects into domain `InteractionConfiguration`
 * values, and `toRequest` converts the other way for create and update. Non-success responses
 * become failures built from the response code, with a fallback system code. Network errors become
 * `NETWORK_ERROR`, and exceptions thrown inside `retrieve`, `retrieveAll` or `upsert` are caught,
 * logged and wrapped.
 */
package com.zalbetia.mxo.internal.designtime.interaction

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.toMXOFailure
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfigurationSummary
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfigurationSummary
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeType
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfigurationDataSourceKey
import com.zalbetia.mxo.internal.designtime.objects.CapturePointSummaryViewObject
import com.zalbetia.mxo.internal.designtime.objects.InteractionConfigurationListViewObject
import com.zalbetia.mxo.internal.designtime.objects.InteractionConfigurationViewObject
import com.zalbetia.mxo.internal.designtime.objects.InteractionRequestObject
import com.zalbetia.mxo.internal.designtime.objects.NameObject
import com.zalbetia.mxo.internal.designtime.objects.StringIdObject
import com.zalbetia.mxo.internal.designtime.objects.StringPathObject
import com.zalbetia.mxo.internal.designtime.objects.TrackingPointSummaryViewObject
import com.zalbetia.mxo.internal.designtime.objects.TrackingPointTypeObject
import com.zalbetia.mxo.internal.designtime.optimization.toOptimizationPoint
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointType
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeNetwork
import com.zalbetia.mxo.internal.toMxoException
import java.net.URI

/**
 * Keeps no mutable state: every supported operation goes straight to `api`, so instances can be
 * shared between callers.
 */
internal class InteractionConfigurationDatasourceHttp(
    private val api: InteractionConfigurationApiRetrofit,
    private val logger: Logger
) : WritableDataSource<InteractionConfiguration, InteractionConfigurationDataSourceKey> {
    /**
     * Used only as the class label in the `METHOD_NOT_SUPPORTED` log entries and exceptions built
     * by `delete` and `deleteAll`.
     */
    private val name = this::class.simpleName

    /**
     * Needs both workspace id and interaction configuration id in the key; if either is null it
     * returns a failure without calling the API. A `Success` whose body or data is null yields
     * `Success(null)`, not a failure.
     */
    override suspend fun retrieve(key: InteractionConfigurationDataSourceKey): MXOResult<InteractionConfiguration?, MXOException> {
        return try {
            // This `return` leaves the whole function with the failure, so the `catch` below never
            // sees these missing-id cases.
            val workspaceId = key.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing Workspace Id").toMxoException())
            val interactionId = key.interactionConfigurationId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing interaction Id").toMxoException())

            val interactionResponseObject = api.get(workspaceId, interactionId)
            // `SuccessNoBody` is grouped with the errors below, because a fetch without a body has
            // nothing to convert.
            when (interactionResponseObject) {
                is HttpResponse.Success -> MXOResult.Success(
                    interactionResponseObject.body?.data?.toInteractionConfiguration()
                )
                is HttpResponse.ApiError, is HttpResponse.ApiErrorNoBody,
                is HttpResponse.SuccessNoBody, is HttpResponse.UnknownError -> {
                    // Logs the raw HTTP code before it is mapped, so the code is recorded even
                    // when `toMXOFailure` supplies its own failure.
                    logger.log(
                        SystemCodeInteraction.ERROR_FETCHING_INTERACTION_CONFIGURATION_HTTP_CODE,
                        null,
                        interactionResponseObject.code.value
                    )
                    // `toMXOFailure` may return null for a code it does not map; the generic fetch
                    // failure carrying the code value is used in that case.
                    interactionResponseObject.code.toMXOFailure() ?: MXOResult.Failure(
                        MXOException(
                            null,
                            SystemCodeInteraction.ERROR_FETCHING_INTERACTION_CONFIGURATION,
                            interactionResponseObject.code.value
                        )
                    )
                }
                is HttpResponse.NetworkError ->
                    MXOResult.Failure(
                        MXOException(
                            null,
                            SystemCodeNetwork.NETWORK_ERROR,
                            "A failure was returned by the API"
                        )
                    )
            }
        } catch (ex: Throwable) {
            // Exceptions from the API call or from converting the body, such as a malformed path
            // in `URI.create` or a bad summary, end up here as a single failure.
            logger.log(SystemCodeInteraction.ERROR_FETCHING_INTERACTION_CONFIGURATION, ex)
            MXOResult.Failure(ex.toMxoException())
        }
    }

    /**
     * The key itself may be null; a null key fails as a missing workspace id. Lists are fetched by
     * workspace and host site key rather than by interaction id, and the list view carries only
     * id, name and path for each item.
     */
    override suspend fun retrieveAll(key: InteractionConfigurationDataSourceKey?): MXOResult<List<InteractionConfiguration>?, MXOException> {
        return try {
            val workspaceId = key?.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing Workspace Id").toMxoException())
            val interactionHostSiteKey = key?.interactionHostSiteKey?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing host site key").toMxoException())

            val interactionListResponseObject = api.getAll(workspaceId, interactionHostSiteKey)
            when (interactionListResponseObject) {
                is HttpResponse.Success -> MXOResult.Success(
                    interactionListResponseObject.body?.data?.toInteractionConfigurationList()
                )
                is HttpResponse.ApiError, is HttpResponse.ApiErrorNoBody,
                is HttpResponse.SuccessNoBody, is HttpResponse.UnknownError -> {
                    logger.log(
                        SystemCodeInteraction.ERROR_FETCHING_INTERACTION_CONFIGURATION_HTTP_CODE,
                        null,
                        interactionListResponseObject.code.value
                    )
                    interactionListResponseObject.code.toMXOFailure() ?: MXOResult.Failure(
                        MXOException(
                            null,
                            SystemCodeInteraction.ERROR_FETCHING_INTERACTION_CONFIGURATION,
                            interactionListResponseObject.code.value
                        )
                    )
                }
                is HttpResponse.NetworkError -> MXOResult.Failure(
                    MXOException(
                        null,
                        SystemCodeNetwork.NETWORK_ERROR,
                        "A failure was returned by the API"
                    )
                )
            }
        } catch (ex: Throwable) {
            logger.log(
                SystemCodeInteraction.ERROR_FETCHING_INTERACTION_CONFIGURATION,
                ex
            )
            MXOResult.Failure(ex.toMxoException())
        }
    }

    override suspend fun upsert(key: InteractionConfigurationDataSourceKey, value: InteractionConfiguration?): MXOResult<InteractionConfiguration?, MXOException> {
        return try {
            val workspaceId = key.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing Workspace Id").toMxoException())
            val touchPointId = key.touchPointId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Missing Touchpoint Id").toMxoException())
            val interactionId = key.interactionConfigurationId?.toString()

            // Decision table: id present with a null value is an illegal update; id present with a
            // value updates; no id with a null value fails; no id with a value creates. An empty
            // id string counts as absent, so `""` with a value goes to `create`.
            if (!interactionId.isNullOrEmpty() && null == value) {
                return MXOResult.Failure(
                    MXOException(
                        null,
                        SystemCodeInteraction.ILLEGAL_UPDATE_INTERACTION_CONFIGURATION,
                        interactionId
                    )
                )
            } else if (!interactionId.isNullOrEmpty() && null != value) {
                update(workspaceId, interactionId, touchPointId, value)
            } else if (null == value) {
                MXOResult.Failure((NullPointerException("Capture Interaction Config").toMxoException()))
            } else {
                create(workspaceId, touchPointId, value)
            }
        } catch (ex: Throwable) {
            // The system code logged here is the upsert HTTP-code one, although this path carries
            // an exception rather than an HTTP code.
            logger.log(
                SystemCodeInteraction.ERROR_UPSERTING_INTERACTION_CONFIGURATION_HTTP_CODE,
                ex
            )
            MXOResult.Failure(ex.toMxoException())
        }
    }

    /**
     * Deletion is not offered over this API: it always logs and returns a `METHOD_NOT_SUPPORTED`
     * failure naming this class and the method, and never calls `api`.
     */
    override suspend fun delete(key: InteractionConfigurationDataSourceKey): MXOResult<Boolean, MXOException> {
        logger.log(
            SystemCodeCommon.METHOD_NOT_SUPPORTED,
            null,
            name,
            "delete"
        )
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
     * Like `delete`, this always fails with `METHOD_NOT_SUPPORTED` and makes no network call.
     */
    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        logger.log(
            SystemCodeCommon.METHOD_NOT_SUPPORTED,
            null,
            name,
            "deleteAll"
        )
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
     * Sends a new configuration for the touchpoint and returns what the server sends back. Unlike
     * the retrieve paths, a non-success code is not logged here before it is mapped, and the
     * fallback uses the upsert system code.
     */
    private suspend fun create(
        workspaceId: String,
        touchPointId: String,
        value: InteractionConfiguration
    ): MXOResult<InteractionConfiguration?, MXOException> {
        val request = value.toRequest(touchPointId)

        val interactionResponseObject = api.create(workspaceId, request)
        return when (interactionResponseObject) {
            is HttpResponse.Success -> MXOResult.Success(
                interactionResponseObject.body?.data?.toInteractionConfiguration()
            )
            is HttpResponse.ApiError, is HttpResponse.ApiErrorNoBody,
            is HttpResponse.SuccessNoBody, is HttpResponse.UnknownError ->
                interactionResponseObject.code.toMXOFailure() ?: MXOResult.Failure(
                    MXOException(
                        null,
                        SystemCodeInteraction.ERROR_UPSERTING_INTERACTION_CONFIGURATION_HTTP_CODE,
                        interactionResponseObject.code.value
                    )
                )
            is HttpResponse.NetworkError -> MXOResult.Failure(
                MXOException(
                    null,
                    SystemCodeNetwork.NETWORK_ERROR,
                    "A failure was returned by the API"
                )
            )
        }
    }

    /**
     * Same response mapping as `create`, but the target configuration is identified by
     * `interactionId` in the call while the touchpoint goes in the request body.
     */
    private suspend fun update(
        workspaceId: String,
        interactionId: String,
        touchPointId: String,
        value: InteractionConfiguration
    ): MXOResult<InteractionConfiguration?, MXOException> {
        val request = value.toRequest(touchPointId)

        val interactionResponseObject = api.update(workspaceId, interactionId, request)
        return when (interactionResponseObject) {
            is HttpResponse.Success -> MXOResult.Success(
                interactionResponseObject.body?.data?.toInteractionConfiguration()
            )
            is HttpResponse.ApiError, is HttpResponse.ApiErrorNoBody,
            is HttpResponse.SuccessNoBody, is HttpResponse.UnknownError ->
                interactionResponseObject.code.toMXOFailure() ?: MXOResult.Failure(
                    MXOException(
                        null,
                        SystemCodeInteraction.ERROR_UPSERTING_INTERACTION_CONFIGURATION_HTTP_CODE,
                        interactionResponseObject.code.value
                    )
                )
            is HttpResponse.NetworkError -> MXOResult.Failure(
                MXOException(
                    null,
                    SystemCodeNetwork.NETWORK_ERROR,
                    "A failure was returned by the API"
                )
            )
        }
    }

    /**
     * A null receiver or null `items` gives an empty list, so a successful `retrieveAll` with a
     * body never wraps a null list. The capture, activity and optimization summaries are not
     * filled in here.
     */
    private fun InteractionConfigurationListViewObject?.toInteractionConfigurationList(): List<InteractionConfiguration> {
        val list: MutableList<InteractionConfiguration> = ArrayList()
        this?.items?.forEach {
            list.add(
                InteractionConfiguration(
                    id = it.id?.value?.let { id -> CaptureAttributeConfiguration.id(id) },
                    name = it.name?.value?.let { name -> Name(name) },
                    path = it.path?.value?.let { path -> URI.create(path) }
                )
            )
        }
        return list
    }

    /**
     * Missing capture attribute or activity summary lists become empty lists, but missing
     * optimization summaries stay null. `mapNotNull` drops any optimization point that
     * `toOptimizationPoint` returns null for.
     */
    private fun InteractionConfigurationViewObject?.toInteractionConfiguration(): InteractionConfiguration? {
        if (this == null) return null
        return InteractionConfiguration(
            id = this.id?.value?.let { CaptureAttributeConfiguration.id(it) },
            name = this.name?.value?.let { Name(it) },
            path = this.path?.value?.let { URI.create(it) },
            captureAttributeSummaries = this.capturePointsSummaries?.map { it.toCaptureAttributeConfigurationSummary() }
                ?: emptyList(),
            captureActivitySummaries = this.trackingPointsSummaries?.map { it.toCaptureActivityConfigurationSummary() }
                ?: emptyList(),
            optimizationPointsSummaries = this.optimizationPointsSummaries?.mapNotNull { it.toOptimizationPoint() },
            verifiedIfVisited = this.verifiedIfVisited?.value
        )
    }

    /**
     * Fills in defaults for missing fields: no name sends an empty name, no path sends an empty
     * path and a null `verifiedIfVisited` sends false. `toASCIIString` percent-encodes non-ASCII
     * characters, so a path of `/café` is sent as `/caf%C3%A9`.
     */
    private fun InteractionConfiguration.toRequest(touchPointId: String): InteractionRequestObject {
        return InteractionRequestObject(
            touchpointId = StringIdObject(touchPointId),
            name = NameObject(name?.value ?: ""),
            path = path?.toASCIIString()?.let { StringPathObject(it) } ?: StringPathObject(""),
            verifiedIfVisited = this.verifiedIfVisited ?: false
        )
    }

    /**
     * Throws on a missing id through `requireNotNull`, and on a missing or unknown type name
     * because `valueOf("")` matches no enum constant. Either exception aborts the whole enclosing
     * retrieval through its catch. A missing data adapter attribute leaves `customerAttributeName`
     * null.
     */
    private fun CapturePointSummaryViewObject?.toCaptureAttributeConfigurationSummary(): CaptureAttributeConfigurationSummary {
        return CaptureAttributeConfigurationSummary(
            captureAttributeId = requireNotNull(CaptureAttributeConfiguration.id(this?.id?.value)),
            captureAttributeName = Name(this?.name?.value ?: ""),
            captureAttributeType = CaptureAttributeType.valueOf(this?.typeName?.value ?: ""),
            path = PointPath(this?.path?.value ?: ""),
            customerAttributeName = this?.dataAdapterAttributeName?.let { Name(it.value) }
        )
    }

    private fun TrackingPointSummaryViewObject?.toCaptureActivityConfigurationSummary(): CaptureActivityConfigurationSummary {
        // Any type other than `ON_CLICK`, including a null receiver or null type, is reported as
        // `ON_LOAD` with a null path.
        var captureActivityPointType = CaptureActivityPointType.ON_LOAD
        var trackingPath: PointPath? = null
        // Only click tracking points carry a path
        if (this?.typeName == TrackingPointTypeObject.ON_CLICK) {
            captureActivityPointType = CaptureActivityPointType.ON_CLICK
            trackingPath = this?.path?.let { PointPath(it.value) }
        }

        // The activity id is parsed with the same capture attribute id factory, and a null id
        // throws here as it does for attribute summaries. Unlike the attribute summary, a missing
        // customer attribute becomes an empty `Name` rather than null.
        return CaptureActivityConfigurationSummary(
            captureActivityId = requireNotNull(CaptureAttributeConfiguration.id(this?.id?.value)),
            captureActivityName = Name(this?.name?.value ?: ""),
            captureActivityPointType = captureActivityPointType,
            path = trackingPath,
            propositionName = Name(this?.propositionName?.value ?: ""),
            eventTypeName = Name(this?.eventTypeName?.value ?: ""),
            customerAttributeName = Name(this?.dataAdapterAttributeName?.value ?: "")
        )
    }
}
