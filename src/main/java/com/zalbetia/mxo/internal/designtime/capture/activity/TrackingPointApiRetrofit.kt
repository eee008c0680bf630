/*
 * Declares suspending Retrofit calls that create, read, replace and delete tracking points within
 * a workspace, each returning TrackingPointResponseObject bodies. Every path parameter is marked
 * encoded, so Retrofit inserts the id strings as given without percent-encoding them, and callers
 * must pass values already valid in a URL path.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity

import com.zalbetia.mxo.internal.designtime.objects.TrackingPointRequestObject
import com.zalbetia.mxo.internal.designtime.objects.TrackingPointResponseObject
import com.zalbetia.mxo.internal.network.http.HttpResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Defines the CRUD operations for [CaptureActivityConfiguration].
 *
 */
internal interface TrackingPointApiRetrofit {

    /**
     * Creation posts to the workspace collection URL, so only the workspace id goes into the
     * request path.
     */
    @POST("one/oauth2/services/api/workspaces/{workspace-id}/trackingpoint")
    suspend fun create(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Body request: TrackingPointRequestObject,
    ): HttpResponse<TrackingPointResponseObject, TrackingPointResponseObject>

    /**
     * Replaces the tracking point named by trackingPointId with the request body, using the same
     * item URL as get and delete.
     */
    @PUT("one/oauth2/services/api/workspaces/{workspace-id}/trackingpoint/{activity-id}")
    suspend fun update(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Path("activity-id", encoded = true) trackingPointId: String,
        @Body request: TrackingPointRequestObject,
    ): HttpResponse<TrackingPointResponseObject, TrackingPointResponseObject>

    @GET("one/oauth2/services/api/workspaces/{workspace-id}/trackingpoint/{activity-id}")
    suspend fun get(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Path("activity-id", encoded = true) trackingPointId: String,
    ): HttpResponse<TrackingPointResponseObject, TrackingPointResponseObject>

    /**
     * Delete declares the same TrackingPointResponseObject result types as the other calls.
     */
    @DELETE("one/oauth2/services/api/workspaces/{workspace-id}/trackingpoint/{activity-id}")
    suspend fun delete(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Path("activity-id", encoded = true) trackingPointId: String,
    ): HttpResponse<TrackingPointResponseObject, TrackingPointResponseObject>
}
