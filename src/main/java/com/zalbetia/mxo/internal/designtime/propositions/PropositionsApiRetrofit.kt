/*
 * Declares the Retrofit call that fetches a workspace's root propositions;
 * PropositionsDatasourceHttp calls it and maps the wrapped response.
 */
package com.zalbetia.mxo.internal.designtime.propositions

import com.zalbetia.mxo.internal.designtime.objects.PropositionsResponseObject
import com.zalbetia.mxo.internal.network.http.HttpResponse

import retrofit2.http.GET
import retrofit2.http.Path

internal interface PropositionsApiRetrofit {

    /**
     * With encoded set to true, the workspace id goes into the path without further URL-encoding.
     */
    @GET("one/oauth2/services/api/workspaces/{workspace-id}/propositions/roots")
    suspend fun get(
        @Path(value = "workspace-id", encoded = true) workspaceId: String
    ): HttpResponse<PropositionsResponseObject, PropositionsResponseObject>
}
