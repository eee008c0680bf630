/*
 * Retrofit GET calls that fetch stream-play data from a URL the caller supplies in full. One
 * result is parsed as StreamPlayResponse and the other as StreamPlayFeed.
 */
package io.velbetia.gamechanger.retrofit.interfaces

import io.velbetia.gamechanger.models.retrofitresponses.StreamPlayResponse
import io.velbetia.gamechanger.models.stream_play.StreamPlayFeed
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface BrivoLixEndpoints {

    @GET
    fun getStreamPlayLive(@Url url: String?): Call<StreamPlayResponse>

    @GET
    fun getStreamPlayFeed(@Url url: String?): Call<StreamPlayFeed>
}
