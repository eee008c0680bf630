/*
 * Loads the playlist list on demand into LiveData. The nested data classes describe the JSON it is
 * parsed into, keeping only each playlist's id and title.
 */
package io.velbetia.gamechanger.videos2.streamline.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.retrofit.interfaces.StreamlineEndpoints
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the Streamline playlists on getPlaylists; a failed call leaves the LiveData unset.
 */
class StreamlinePlaylistsViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "StreamlinePlaylistsVM"
    }

    private val repository: StreamlineEndpoints? =
        RetrofitApiManager.getStreamlineAPI(application.resources)?.create(StreamlineEndpoints::class.java)

    val playlistResponse = MutableLiveData<PlaylistResponse>()

    /**
     * Each call enqueues a new request and earlier ones are not cancelled, so with overlapping
     * calls the reply that arrives last is the one left in the LiveData.
     */
    fun getPlaylists() {
        repository?.getPlaylists()?.enqueue(object : Callback<PlaylistResponse> {
            override fun onResponse(call: Call<PlaylistResponse>, response: Response<PlaylistResponse>) {
                // Error replies have a null body and are dropped, so observers keep whatever list
                // they had.
                response.body()?.let { playlistResponse.value = it }
            }

            override fun onFailure(call: Call<PlaylistResponse>, t: Throwable) {
                Log.d(TAG, "onFailure: $t")
            }
        })
    }

    /**
     * Data classes give value equality, which the playlist adapter's diff uses to spot a changed
     * title.
     */
    data class PlaylistResponse(val data: List<Playlist>)

    data class Playlist(val id: String, val attributes: PlaylistAttributes)

    data class PlaylistAttributes(val title: String)

    data class PlaylistVideosResponse(val data: List<StreamlineContent>)
}
