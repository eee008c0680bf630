/*
 * Backs touchpoint storage with remote HTTP calls through the injected api, turning each
 * HttpResponse variant into an MXOResult instead of throwing. The retrieve, upsert and delete
 * methods each pull the fields they need from the TouchpointDatasourceKey and return a Failure at
 * once when one is null; only then do they call the api and map the response. Any exception thrown
 * inside their try blocks is logged and wrapped as a Failure. retrieveAll and deleteAll are not
 * supported and always fail. No state is kept between calls.
 */
package com.zalbetia.mxo.internal.designtime.touchpoints

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.objects.BaseUrlObject
import com.zalbetia.mxo.internal.designtime.objects.ChannelObject
import com.zalbetia.mxo.internal.designtime.objects.NameObject
import com.zalbetia.mxo.internal.designtime.objects.TouchpointRequestObject
import com.zalbetia.mxo.internal.designtime.toMXOFailure
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeNetwork
import com.zalbetia.mxo.internal.systemcodes.SystemCodeTouchpoint
import com.zalbetia.mxo.internal.toMxoException
import java.net.URI

internal class TouchpointsDatasourceHttp internal constructor(
    private val api: TouchpointsApiRetrofit,
    private val logger: Logger
) : WritableDataSource<Touchpoint, TouchpointDatasourceKey> {

    /**
     * Nullable simple class name, passed as an argument into the METHOD_NOT_SUPPORTED log entries
     * and exceptions so they identify this data source.
     */
    private val name = this::class.simpleName

    override suspend fun retrieve(
        inStoreKey: TouchpointDatasourceKey
    ): MXOResult<Touchpoint, MXOException> {
        return try {
            // The elvis return leaves retrieve from inside the try, so a missing key field gives a
            // Failure without logging; the NullPointerException is only built, never thrown.
            val workspaceId = inStoreKey.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Workspace Id").toMxoException())
            // The key's URI is wrapped the same way the response items are, so the search below
            // can compare the toString forms of both sides.
            val baseUrl = inStoreKey.uri?.toString()?.let(::BaseUrlObject)
                ?: return MXOResult.Failure(NullPointerException("Touchpoint URI").toMxoException())

            // The request is keyed only by workspace; choosing the touchpoint by base URL happens
            // afterwards on the client.
            val response = api.get(workspaceId)
            // A non-success code is first mapped by toMXOFailure; when that gives null, the
            // fallback is TOUCHPOINT_GET_FAILURE carrying the raw code value. SuccessNoBody is
            // treated as a failure because there is no item list to search.
            when (response) {
                is HttpResponse.ApiError,
                is HttpResponse.ApiErrorNoBody,
                is HttpResponse.SuccessNoBody,
                is HttpResponse.UnknownError -> response.code.toMXOFailure() ?: MXOResult.Failure(
                    MXOException(null, SystemCodeTouchpoint.TOUCHPOINT_GET_FAILURE, response.code.value)
                )
                is HttpResponse.NetworkError -> MXOResult.Failure(
                    MXOException(null, SystemCodeNetwork.NETWORK_ERROR, "A failure was returned by the API")
                )
                is HttpResponse.Success -> {
                    // find yields the first item whose base URL matches, or null when none does or
                    // the body has no data or items.
                    val touchpoint =
                        response.body.data?.items?.find {
                            it.baseUrl?.toString() == baseUrl.toString()
                        }
                    // Even with no match this is a Success, holding Touchpoint.id(null) with null
                    // name and uri, so callers must inspect the fields rather than the result
                    // type.
                    MXOResult.Success(
                        Touchpoint(
                            id = Touchpoint.id(touchpoint?.id?.value),
                            name = touchpoint?.name?.let { Name(it.value) },
                            uri = touchpoint?.baseUrl?.let { URI(it.value) }
                        )
                    )
                }
            }
        } catch (throwable: Throwable) {
            logger.log(SystemCodeTouchpoint.TOUCHPOINT_GET_FAILURE, throwable)
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    override suspend fun retrieveAll(
        inStoreKey: TouchpointDatasourceKey?
    ): MXOResult<List<Touchpoint>, MXOException> {
        // The call is logged and then returned as a Failure with the same code and arguments.
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieveAll")
        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "retrieveAll"))
    }

    override suspend fun upsert(
        inStoreKey: TouchpointDatasourceKey,
        item: Touchpoint?
    ): MXOResult<Touchpoint?, MXOException> {
        // This check runs before the try, so the rejected update is returned without being logged.
        if (inStoreKey.touchpointId != null) {
            // An 'item' update is not currently supported for existing Touchpoints
            return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "upsert for update"))
        }
        return try {
            val workspaceId = inStoreKey.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Workspace Id").toMxoException())
            val activeTouchPointName =
                inStoreKey.name?.let { NameObject(it.value) }
                    ?: return MXOResult.Failure(NullPointerException("Touchpoint Name").toMxoException())
            val activeTouchPointUrl =
                inStoreKey.uri?.toString()?.let(::BaseUrlObject)
                    ?: return MXOResult.Failure(NullPointerException("Touchpoint URI").toMxoException())
            // The channel is mapped by its name onto ChannelObject; if valueOf throws for a name
            // it does not know, the catch below turns that into a logged Failure.
            val typeChannel =
                inStoreKey.channel?.let { ChannelObject.valueOf(it.name) }
                    ?: return MXOResult.Failure(NullPointerException("Touchpoint Channel").toMxoException())

            val requestData =
                TouchpointRequestObject(
                    name = activeTouchPointName,
                    baseUrl = activeTouchPointUrl,
                    channel = typeChannel
                )

            // The api call needs all three key values; the item parameter is never read, so the
            // request is built only from the key.
            val response = api.create(workspaceId, requestData)

            when (response) {
                is HttpResponse.SuccessNoBody,
                is HttpResponse.ApiError,
                is HttpResponse.ApiErrorNoBody,
                is HttpResponse.UnknownError -> {
                    // A 409 yields Success(null): the caller gets no Touchpoint or id for an
                    // existing entry. Other codes fall back to TOUCHPOINT_UPSERT_FAILURE when
                    // toMXOFailure gives null.
                    if (response.code == HttpResponseCode.CODE_409_CONFLICT) {
                        // OK for the same custom Touchpoint to be added more than once
                        MXOResult.Success(null)
                    } else {
                        response.code.toMXOFailure() ?: MXOResult.Failure(
                            MXOException(null, SystemCodeTouchpoint.TOUCHPOINT_UPSERT_FAILURE, response.code.value)
                        )
                    }
                }
                is HttpResponse.NetworkError -> MXOResult.Failure(
                    MXOException(null, SystemCodeNetwork.NETWORK_ERROR, "A failure was returned by the API")
                )
                is HttpResponse.Success -> {
                    // The created Touchpoint is read from the response body rather than from the
                    // request, so any null field in the body gives a null field in the result.
                    val data = response.body.data
                    MXOResult.Success(
                        Touchpoint(
                            id = Touchpoint.id(data?.id?.value),
                            name = data?.name?.let { Name(it.value) },
                            uri = data?.baseUrl?.let { URI(it.value) }
                        )
                    )
                }
            }
        } catch (throwable: Throwable) {
            logger.log(SystemCodeTouchpoint.TOUCHPOINT_UPSERT_FAILURE, throwable)
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    override suspend fun delete(inStoreKey: TouchpointDatasourceKey): MXOResult<Boolean, MXOException> {
        return try {
            val workspaceId = inStoreKey.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Workspace Id").toMxoException())
            // Unlike retrieve, delete targets one touchpoint and needs its id; the URI is not
            // read.
            val touchpointId = inStoreKey.touchpointId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Touchpoint Id").toMxoException())

            val response = api.delete(workspaceId, touchpointId)
            // Either success variant counts as deleted and gives true, so this method never
            // returns Success(false).
            when (response) {
                is HttpResponse.ApiError,
                is HttpResponse.ApiErrorNoBody,
                is HttpResponse.UnknownError -> response.code.toMXOFailure() ?: MXOResult.Failure(
                    MXOException(null, SystemCodeTouchpoint.TOUCHPOINT_DELETE_FAILURE_NETWORK_CODE, response.code.value)
                )
                is HttpResponse.NetworkError -> MXOResult.Failure(
                    MXOException(null, SystemCodeNetwork.NETWORK_ERROR, "A failure was returned by the API")
                )
                is HttpResponse.SuccessNoBody,
                is HttpResponse.Success -> MXOResult.Success(true)
            }
        } catch (throwable: Throwable) {
            // This catch logs through logger.error without a system code, unlike the catches in
            // retrieve and upsert.
            logger.error(throwable)
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        // Same pattern as retrieveAll: log the unsupported call, then return the matching Failure.
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "deleteAll")
        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "deleteAll"))
    }
}
