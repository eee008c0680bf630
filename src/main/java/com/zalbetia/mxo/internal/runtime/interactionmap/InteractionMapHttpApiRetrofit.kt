/*
 * Declares a Retrofit suspend GET for the interaction map, keyed by site key and touchpoint query
 * values, with optional eTag and release id headers and a response typed by
 * InteractionMapResponseObject and NothingBody.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.network.http.NothingBody
import com.zalbetia.mxo.internal.runtime.v2.objects.InteractionMapResponseObject
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Retrofit definition of the interaction map HTTP endpoint.
 */
internal interface InteractionMapHttpApiRetrofit {

    /**
     * Sending a stored eTag as if-none-match lets the server reply not-modified; releaseId and
     * releaseIdQuery are separate parameters, so each must be set on its own.
     */
    @GET("one/rt/js/interaction-map")
    suspend fun fetchInteractionMap(
        @Header(("if-none-match")) eTag: String? = null,
        @Header("X-ONE-PreviewId") releaseId: String? = null,
        @Query("siteKey") siteKey: String,
        @Query("pv") releaseIdQuery: String? = null,
        @Query("uri") touchpoint: String,
    ): HttpResponse<InteractionMapResponseObject, NothingBody>
}
