/*
 * A single Retrofit GET on v2/memberships, resolved against the client's base URL and parsed as
 * Videos2MembershipsResponse.
 */
package io.velbetia.gamechanger.retrofit.interfaces

import io.velbetia.gamechanger.videos2.models.Videos2MembershipsResponse
import retrofit2.Call
import retrofit2.http.GET

interface Videos2Endpoints {

    @GET("v2/memberships")
    fun getMemberships(
    ): Call<Videos2MembershipsResponse>
}
