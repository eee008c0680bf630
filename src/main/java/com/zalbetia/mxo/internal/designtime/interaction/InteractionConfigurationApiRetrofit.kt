/*
 * Declares the Retrofit suspend endpoints for reading, replacing and creating single interactions
 * in a workspace, and for listing a site's page configurations. Path ids use encoded = true, so
 * Retrofit inserts them verbatim without percent-encoding, and callers must pass values already
 * safe for a URL path.
 */
package com.zalbetia.mxo.internal.designtime.interaction

import com.zalbetia.mxo.internal.designtime.objects.InteractionConfigurationResponseObject
import com.zalbetia.mxo.internal.designtime.objects.InteractionRequestObject
import com.zalbetia.mxo.internal.designtime.objects.InteractionResponseObject
import com.zalbetia.mxo.internal.network.http.HttpResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface InteractionConfigurationApiRetrofit {
    /**
     * Fetches one interaction addressed by both ids.
     */
    @GET("one/oauth2/services/api/workspaces/{workspace-id}/interactions/{interaction-id}")
    suspend fun get(
        @Path(value = "workspace-id", encoded = true) workspaceId: String,
        @Path(value = "interaction-id", encoded = true) interactionId: String
    ): HttpResponse<
            InteractionResponseObject,
            InteractionResponseObject>

    /**
     * Sends the request body to the same address that get reads.
     */
    @PUT("one/oauth2/services/api/workspaces/{workspace-id}/interactions/{interaction-id}")
    suspend fun update(
        @Path(value = "workspace-id", encoded = true) workspaceId: String,
        @Path(value = "interaction-id", encoded = true) interactionId: String,
        @Body request: InteractionRequestObject
    ): HttpResponse<
            InteractionResponseObject,
            InteractionResponseObject>

    /**
     * Posts to the collection path, so no interaction id is sent.
     */
    @POST("one/oauth2/services/api/workspaces/{workspace-id}/interactions")
    suspend fun create(
        @Path(value = "workspace-id", encoded = true) workspaceId: String,
        @Body request: InteractionRequestObject
    ): HttpResponse<
            InteractionResponseObject,
            InteractionResponseObject>

    /**
     * Reads page configurations instead of interactions, and passes the host as the "site" query
     * parameter, which Retrofit encodes.
     */
    @GET("one/oauth2/services/api/workspaces/{workspace-id}/pageCfg/pages")
    suspend fun getAll(
        @Path(value = "workspace-id", encoded = true) workspaceId: String,
        @Query("site") host: String
    ): HttpResponse<
            InteractionConfigurationResponseObject,
            InteractionConfigurationResponseObject>
}
