/*
 * Retrofit calls to the streamline video service, all using paths relative to the client's base
 * URL. The session check is the only POST and the only call with a body. The other calls read
 * playlists, the videos of one playlist, TV channels, advert slots and a user's entitlements, so
 * the videos and entitlements calls need an ID taken from elsewhere.
 */
package io.velbetia.gamechanger.retrofit.interfaces

import com.google.gson.JsonObject
import io.velbetia.gamechanger.videos2.streamline.viewmodels.AdvertSlotsResponse
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlinePlaylistsViewModel
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlineSessionCheckResponse
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlineTvChannelResponse
import io.velbetia.gamechanger.videos2.streamline.viewmodels.UserEntitlementsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface StreamlineEndpoints {

    /**
     * The fixed Content-Type header declares the body as JSON. The JsonObject is serialized by the
     * converter configured on the Retrofit client.
     */
    @POST("session/check")
    @Headers("Content-Type: application/json")
    fun postSessionCheck(
        @Body body: JsonObject
    ): Call<StreamlineSessionCheckResponse>

    @GET("playlists")
    fun getPlaylists(): Call<StreamlinePlaylistsViewModel.PlaylistResponse>

    /**
     * playlistID is substituted into the path and is URL-encoded by default, so reserved
     * characters in it do not split the path.
     */
    @GET("playlists/{playlistID}")
    fun getPlaylistVideos(
        @Path("playlistID") playlistID: String
    ): Call<StreamlinePlaylistsViewModel.PlaylistVideosResponse>

    @GET("channels")
    fun getTVChannels(): Call<StreamlineTvChannelResponse>

    @GET("users/entitlements/{userId}")
    fun getUserEntitlements(
        @Path("userId") userId: String
    ): Call<UserEntitlementsResponse>

    @GET("adverts/slots")
    fun getAdvertSlots(): Call<AdvertSlotsResponse>
}
