/*
 * Enqueues two calls on the shared gamechanger Retrofit API and hands the caller the inner body of
 * each response, not the response or its wrapper. Both calls run asynchronously and return at
 * once. Nothing is cached or shared between calls apart from the single API instance.
 */
package io.velbetia.gamechanger.apis.gamechanger

import android.util.Log
import io.velbetia.gamechanger.models.BodyWrapper
import io.velbetia.gamechanger.models.Player
import io.velbetia.gamechanger.models.SinglePlayerResponse
import io.velbetia.gamechanger.models.youtube.YoutubeItem
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "OldVolleyRequests"

/**
 * Requests kept from the Volley era for the player and YouTube screens. Each callback runs only
 * when a body arrives; a failure is logged and the callback is not called.
 */
object OldVolleyRequests {

    fun loadPlayerDetails(playerID: String, teamID: String, callback: (Player) -> Unit) {
        RetrofitApiManager.gamechangerApi.getPlayer(playerID = playerID, teamID = teamID)
            .enqueue(object : Callback<SinglePlayerResponse> {
                override fun onResponse(call: Call<SinglePlayerResponse>, response: Response<SinglePlayerResponse>) {
                    // Retrofit calls onResponse for every HTTP answer, error statuses included, so
                    // reaching this line does not mean the request succeeded.
                    Log.d(TAG, "onResponse ${call.request().url}")
                    // body() is null for a non-2xx status, and the inner body may itself be null;
                    // in both cases the safe call skips the lambda.
                    response.body()?.body?.let(callback)
                }

                override fun onFailure(call: Call<SinglePlayerResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure ${call.request().url}: ${t.message}")
                }
            })
    }

    /**
     * JvmSuppressWildcards keeps the lambda's parameter as List<YoutubeItem> for Java callers
     * rather than a wildcard type, so Java code can pass a matching function.
     */
    fun loadYoutubeFeed(pageNumber: Int, pageSize: Int, callback: (@JvmSuppressWildcards List<YoutubeItem>) -> Unit) {
        RetrofitApiManager.gamechangerApi.youtubeFeed(pageNumber = pageNumber, pageSize = pageSize)
            .enqueue(object : Callback<BodyWrapper<List<YoutubeItem>>> {
                override fun onResponse(call: Call<BodyWrapper<List<YoutubeItem>>>, response: Response<BodyWrapper<List<YoutubeItem>>>) {
                    Log.d(TAG, "onResponse ${call.request().url}")
                    response.body()?.body?.let(callback)
                }

                override fun onFailure(call: Call<BodyWrapper<List<YoutubeItem>>>, t: Throwable) {
                    Log.d(TAG, "onFailure ${call.request().url}: ${t.message}")
                }
            })
    }
}
