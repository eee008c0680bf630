/*
 * Fetches workspaces over HTTP and returns every outcome as an MXOResult. A single lookup needs a
 * non-empty site key and uses the first returned id. The full listing drops entries without ids.
 * Thrown exceptions are logged and converted rather than propagated.
 */
package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.systemcodes.SystemCodeDesignTime
import com.zalbetia.mxo.internal.toMxoException

/**
 * Retrieve workspace information datasource.
 */
internal class WorkspacesDatasourceHttp(private val api: WorkspacesApiRetrofit, private val logger: Logger) :
    ReadableDataSource<Workspace, WorkspaceKey> {

    override suspend fun retrieve(key: WorkspaceKey): MXOResult<Workspace?, MXOException> = try {
        // A null siteKey or a null value both leave this null.
        val sitekey = key.siteKey?.value

        if (sitekey.isNullOrEmpty()) {
            // A missing site key fails before any network call, with the plain fetch error code
            // and no HTTP code.
            MXOResult.Failure(MXOException(NullPointerException("Sitekey"), SystemCodeDesignTime.HTTP_FETCH_ERROR))
        } else {
            // Each error variant passes its HTTP code with the WITH_CODE system code. A success
            // without a body is reported as not found.
            when (val result = api.get(sitekey)) {
                is HttpResponse.ApiError,
                is HttpResponse.ApiErrorNoBody,
                is HttpResponse.NetworkError,
                is HttpResponse.UnknownError -> MXOResult.Failure(
                    MXOException(
                        RuntimeException("Workspace for $sitekey not found."),
                        SystemCodeDesignTime.HTTP_FETCH_ERROR_WITH_CODE,
                        result.code.value
                    )
                )

                is HttpResponse.SuccessNoBody -> MXOResult.Failure(
                    MXOException(
                        RuntimeException("Workspace for $sitekey not found."),
                        SystemCodeDesignTime.HTTP_FETCH_ERROR
                    )
                )

                is HttpResponse.Success -> {
                    // Reads only the entry at index 0. A null data field or entry leaves id null.
                    val id = result.body.data?.get(0)?.id
                    when {
                        // A null id, or an id whose value is null or empty, counts as not found.
                        id?.value.isNullOrEmpty() -> MXOResult.Failure(
                            MXOException(
                                RuntimeException("Workspace for $sitekey not found."),
                                SystemCodeDesignTime.HTTP_FETCH_ERROR
                            )
                        )

                        else -> MXOResult.Success(Workspace(id.asWorkspaceId()))
                    }
                }
            }
        }
    } catch (throwable: Throwable) {
        // Anything thrown by the call or the mapping is logged with the fetch error code before it
        // is wrapped.
        logger.log(SystemCodeDesignTime.HTTP_FETCH_ERROR, throwable)
        MXOResult.Failure(throwable.toMxoException())
    }

    /**
     * The key is not used; the listing always comes from the unfiltered endpoint.
     */
    override suspend fun retrieveAll(key: WorkspaceKey?): MXOResult<List<Workspace>?, MXOException> = try {
        when (val result = api.getAll()) {
            is HttpResponse.ApiError,
            is HttpResponse.ApiErrorNoBody,
            is HttpResponse.NetworkError,
            is HttpResponse.UnknownError -> MXOResult.Failure(
                MXOException(
                    null,
                    SystemCodeDesignTime.HTTP_FETCH_ERROR_WITH_CODE,
                    result.code.value
                )
            )

            is HttpResponse.SuccessNoBody -> MXOResult.Failure(
                MXOException(
                    null,
                    SystemCodeDesignTime.HTTP_FETCH_ERROR
                )
            )

            is HttpResponse.Success -> {
                // Example: items with ids a, null and b give two workspaces. A null data or items
                // field gives an empty list, so a success never carries null.
                MXOResult.Success(
                    // Need to map 'null' to empty list instead
                    result.body.data?.items?.mapNotNull {
                        it.id
                    }?.map {
                        Workspace(it.asWorkspaceId())
                    } ?: emptyList()
                )
            }
        }
    } catch (throwable: Throwable) {
        // Same handling as in retrieve: log, then wrap the throwable.
        logger.log(SystemCodeDesignTime.HTTP_FETCH_ERROR, throwable)
        MXOResult.Failure(throwable.toMxoException())
    }
}
