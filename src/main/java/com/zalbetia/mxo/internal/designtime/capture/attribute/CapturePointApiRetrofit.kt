/*
 * Declares the Retrofit HTTP calls for creating, reading, updating and deleting one capture point
 * under a workspace. All of them are suspend functions, so callers must run them from a coroutine.
 * Create and update send a request object as the body, while get and delete carry only ids in the
 * path. Each call returns an HttpResponse typed with the response object twice.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute

import com.zalbetia.mxo.internal.designtime.objects.CapturePointRequestObject
import com.zalbetia.mxo.internal.designtime.objects.CapturePointResponseObject
import com.zalbetia.mxo.internal.network.http.HttpResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface CapturePointApiRetrofit {
    /**
     * With encoded = true, Retrofit inserts the ids without escaping them, so callers must pass
     * values that are already URL-safe; a slash inside an id would change the request path.
     */
    @POST("one/oauth2/services/api/workspaces/{workspace-id}/capturePoint")
    suspend fun create(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Body request: CapturePointRequestObject
    ): HttpResponse<CapturePointResponseObject, CapturePointResponseObject>

    @DELETE("one/oauth2/services/api/workspaces/{workspace-id}/capturePoint/{capture-id}")
    suspend fun delete(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Path("capture-id", encoded = true) capturePointId: String
    ): HttpResponse<CapturePointResponseObject, CapturePointResponseObject>

    @GET("one/oauth2/services/api/workspaces/{workspace-id}/capturePoint/{capture-id}")
    suspend fun get(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Path("capture-id", encoded = true) capturePointId: String
    ): HttpResponse<CapturePointResponseObject, CapturePointResponseObject>

    @PUT("one/oauth2/services/api/workspaces/{workspace-id}/capturePoint/{capture-id}")
    suspend fun update(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Path("capture-id", encoded = true) capturePointId: String,
        @Body request: CapturePointRequestObject
    ): HttpResponse<CapturePointResponseObject, CapturePointResponseObject>
}
