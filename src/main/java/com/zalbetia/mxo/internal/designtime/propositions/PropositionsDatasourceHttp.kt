/*
 * Loads a workspace's proposition tree over HTTP and turns it into runtime Proposition objects,
 * reporting each outcome as an MXOResult instead of throwing. retrieveAll takes the workspace id
 * from the key, calls PropositionsApiRetrofit and maps each response case to a success or failure.
 * Single-item retrieve has no implementation and only logs and fails. The private toProposition
 * extension converts view objects recursively, so children are mapped in the same pass.
 */
package com.zalbetia.mxo.internal.designtime.propositions

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.designtime.objects.PropositionViewObject
import com.zalbetia.mxo.internal.designtime.toMXOFailure
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.runtime.propositions.PropositionCode
import com.zalbetia.mxo.internal.runtime.propositions.PropositionPath
import com.zalbetia.mxo.internal.runtime.propositions.PropositionType
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeNetwork
import com.zalbetia.mxo.internal.systemcodes.SystemCodePropositions
import com.zalbetia.mxo.internal.toMxoException

internal class PropositionsDatasourceHttp(
    private val api: PropositionsApiRetrofit,
    private val logger: Logger
) : ReadableDataSource<Proposition, PropositionsDataSourceKey> {

    /**
     * Class simple name, used as the source in the unsupported-method log entry and exception; it
     * can be null for a class without a simple name.
     */
    private val name: String? = this::class.simpleName

    override suspend fun retrieve(key: PropositionsDataSourceKey): MXOResult<Proposition, MXOException> {
        // Fetching one proposition by key is not implemented here; the whole tree comes from
        // retrieveAll.
        logger.log(
            SystemCodeCommon.METHOD_NOT_SUPPORTED,
            null, name, "retrieve"
        )

        return MXOResult.Failure(
            MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "retrieve")
        )
    }

    override suspend fun retrieveAll(key: PropositionsDataSourceKey?): MXOResult<List<Proposition>, MXOException> {
        return try {
            // A null key or null workspace id fails with a wrapped NullPointerException before any
            // request is made; the return in the elvis branch exits retrieveAll directly.
            val workspaceId = key?.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Workspace Id").toMxoException())

            // A success with no data or no propositions list gives an empty list, not a failure.
            when (val response = api.get(workspaceId)) {
                is HttpResponse.Success -> MXOResult.Success(
                    response.body.data?.propositions?.map { vo ->
                        vo.toProposition()
                    } ?: listOf()
                )
                is HttpResponse.NetworkError -> {
                    MXOResult.Failure(
                        MXOException(
                            null,
                            SystemCodeNetwork.NETWORK_ERROR,
                            "A failure was returned by the API"
                        )
                    )
                }
                is HttpResponse.ApiError,
                is HttpResponse.ApiErrorNoBody,
                is HttpResponse.SuccessNoBody,
                is HttpResponse.UnknownError -> {
                    // A code that toMXOFailure recognises gives its mapped failure; otherwise the
                    // failure carries ERROR_GETTING_PROPOSITIONS and the raw code value.
                    // SuccessNoBody lands here too, so a success without a body counts as an
                    // error.
                    response.code.toMXOFailure()
                        ?: MXOResult.Failure(
                            MXOException(
                                null,
                                SystemCodePropositions.ERROR_GETTING_PROPOSITIONS,
                                response.code.value
                            )
                        )
                }
            }
        } catch (error: Throwable) {
            // Reached by any throw from the request or from the mapping, for example an unknown
            // type name passed to valueOf.
            logger.log(SystemCodePropositions.ERROR_GETTING_PROPOSITIONS, error)
            MXOResult.Failure(error.toMxoException())
        }
    }

    private fun PropositionViewObject.toProposition(): Proposition {

        return Proposition(
            name = this.name?.let { Name(it.value) },
            path = this.path?.let { PropositionPath(it.value) },
            code = this.code?.let { PropositionCode(it.value) },
            type = this.type?.name?.let { PropositionType.valueOf(it) },
            children = this.children?.map { vo -> vo.toProposition() } ?: listOf(),
            id = this.id?.let { Proposition.id(it.value) },
            parentId = this.parentId?.let { Proposition.id(it.value) }
        )
    }
}
