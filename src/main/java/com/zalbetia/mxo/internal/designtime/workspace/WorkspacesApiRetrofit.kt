/*
 * Declares suspending Retrofit endpoints for workspaces, each returning an HttpResponse that uses
 * one body type for success and error.
 */
package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.designtime.objects.WorkspaceAllResponseObject
import com.zalbetia.mxo.internal.designtime.objects.WorkspaceSingleResponseObject
import com.zalbetia.mxo.internal.network.http.HttpResponse

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Workspace fetch api.
 */
internal interface WorkspacesApiRetrofit {
    /**
     * Sends the site key as the sk query parameter.
     */
    @GET("one/oauth2/services/api/workspaces")
    suspend fun get(@Query("sk") siteKey: String): HttpResponse<WorkspaceSingleResponseObject, WorkspaceSingleResponseObject>

    /**
     * Same path without the query, listing all workspaces.
     */
    @GET("one/oauth2/services/api/workspaces")
    suspend fun getAll(): HttpResponse<WorkspaceAllResponseObject, WorkspaceAllResponseObject>
}
