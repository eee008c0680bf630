/*
 * Retrofit interface for the real-time interaction API, where every call targets the interaction
 * resource of one site key passed as the path segment. Online interactions are POSTed, offline
 * interactions are PUT to the offline sub-path, and property updates are PUT to the base path.
 * Retrofit leaves out a query parameter or header whose value is null, so tid and the preview id
 * are only sent when given. Success and error bodies both decode to InteractionApiResponseObject
 * inside HttpResponse.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.runtime.v2.objects.InteractionApiResponseObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OfflineInteractionApiRequestObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OnlineInteractionApiRequestObject

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface InteractionHttpApiRetrofit {
    /**
     * The X-ONE-Timestamp header is optional here and is sent only when a date override is passed.
     */
    @POST("one/rt/api/4.0.0/interaction/{sk}")
    suspend fun sendOnlineInteraction(
        @Path("sk") siteKey: String,
        @Query("tid") tid: String? = null,
        @Header("X-ONE-Timestamp") overrideDateOfInteraction: Long? = null,
        @Header("TELEMETRY-IS-AUTOMATIC") isAutomatic: Boolean = false,
        @Header("X-ONE-PreviewId") releaseId: String? = null,
        @Body request: OnlineInteractionApiRequestObject
    ): HttpResponse<InteractionApiResponseObject, InteractionApiResponseObject>

    /**
     * Unlike the online call, this one has no timestamp header.
     */
    @PUT("one/rt/api/4.0.0/interaction/{sk}/offline")
    suspend fun sendOfflineInteraction(
        @Path("sk") siteKey: String,
        @Query("tid") tid: String? = null,
        @Header("TELEMETRY-IS-AUTOMATIC") isAutomatic: Boolean = false,
        @Header("X-ONE-PreviewId") releaseId: String? = null,
        @Body request: OfflineInteractionApiRequestObject
    ): HttpResponse<InteractionApiResponseObject, InteractionApiResponseObject>

    /**
     * Same method and path as sendOnlineProperties; the difference is the required X-ONE-Timestamp
     * header.
     */
    @PUT("one/rt/api/4.0.0/interaction/{sk}")
    suspend fun sendOfflineProperties(
        @Path("sk") siteKey: String,
        @Query("tid") tid: String? = null,
        @Header("TELEMETRY-IS-AUTOMATIC") isAutomatic: Boolean = false,
        @Header("X-ONE-Timestamp") timeStamp: Long,
        @Header("X-ONE-PreviewId") releaseId: String? = null,
        @Body request: OnlineInteractionApiRequestObject
    ): HttpResponse<InteractionApiResponseObject, InteractionApiResponseObject>

    /**
     * The telemetry header is always sent and defaults to false.
     */
    @PUT("one/rt/api/4.0.0/interaction/{sk}")
    suspend fun sendOnlineProperties(
        @Path("sk") siteKey: String,
        @Query("tid") tid: String? = null,
        @Header("TELEMETRY-IS-AUTOMATIC") isAutomatic: Boolean = false,
        @Header("X-ONE-PreviewId") releaseId: String? = null,
        @Body request: OnlineInteractionApiRequestObject
    ): HttpResponse<InteractionApiResponseObject, InteractionApiResponseObject>

}
