package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.designtime.objects.ReleasesResponseObject
import com.zalbetia.mxo.internal.network.http.HttpResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Defines the functionality for getting a [ReleasesResponseObject] from the MXO API using an HTTP
 * call.
 *
 * It's a Retrofit interface with methods annotated with annotations specifying the HTTP calls to be
 * made.
 */
internal interface ReleaseApiRetrofit {

    /**
     * encoded = true sends workspaceId and includeLaunchpad into the path and query without
     * percent-encoding, so any reserved characters in workspaceId change the URL.
     */
    @GET("one/oauth2/services/api/workspaces/{workspace-id}/release")
    suspend fun getAll(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Query("include-launchpad", encoded = true) includeLaunchpad: Boolean,
    ): HttpResponse<ReleasesResponseObject, ReleasesResponseObject>
}
