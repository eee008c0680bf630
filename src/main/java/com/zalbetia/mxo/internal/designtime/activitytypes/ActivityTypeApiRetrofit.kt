/*
 * Declares the Retrofit call that fetches a workspace's event types; the workspace id goes into
 * the path as given, without Retrofit URL-encoding it.
 */
package com.zalbetia.mxo.internal.designtime.activitytypes

import com.zalbetia.mxo.internal.designtime.objects.EventTypesResponseObject
import com.zalbetia.mxo.internal.network.http.HttpResponse

import retrofit2.http.GET
import retrofit2.http.Path

internal interface ActivityTypeApiRetrofit {
    @GET("one/oauth2/services/api/workspaces/{workspace-id}/events")
    suspend fun getAll(
        @Path(value = "workspace-id", encoded = true) workspaceId: String
    ): HttpResponse<EventTypesResponseObject, EventTypesResponseObject>
}
