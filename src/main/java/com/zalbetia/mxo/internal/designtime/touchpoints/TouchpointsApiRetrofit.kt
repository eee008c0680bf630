/*
 * Retrofit turns each suspend method into an HTTP call resolved against the base URL of the
 * instance it is created from; all three return HttpResponse with one type for both parameters.
 */
package com.zalbetia.mxo.internal.designtime.touchpoints

import com.zalbetia.mxo.internal.designtime.objects.TouchpointListResponseObject
import com.zalbetia.mxo.internal.designtime.objects.TouchpointRequestObject
import com.zalbetia.mxo.internal.designtime.objects.TouchpointResponseObject
import com.zalbetia.mxo.internal.network.http.HttpResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The design-time touchpoints API of a workspace: list, create and delete.
 */
internal interface TouchpointsApiRetrofit {
    /**
     * encoded = true inserts the workspace id as given, without percent-encoding, so it must
     * already be URL-safe.
     */
    @GET("one/oauth2/services/api/workspaces/{workspace-id}/touchpoints")
    suspend fun get(
        @Path("workspace-id", encoded = true) workspaceId: String
    ): HttpResponse<TouchpointListResponseObject, TouchpointListResponseObject>

    @POST("one/oauth2/services/api/workspaces/{workspace-id}/touchpoints")
    suspend fun create(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Body request: TouchpointRequestObject
    ): HttpResponse<TouchpointResponseObject, TouchpointResponseObject>

    /**
     * Example: workspace w and touchpoint t give DELETE
     * one/oauth2/services/api/workspaces/w/touchpoints/t, with both ids unencoded.
     */
    @DELETE("one/oauth2/services/api/workspaces/{workspace-id}/touchpoints/{touchpoint-id}")
    suspend fun delete(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Path("touchpoint-id", encoded = true) touchpointId: String
    ): HttpResponse<TouchpointResponseObject, TouchpointResponseObject>
}
