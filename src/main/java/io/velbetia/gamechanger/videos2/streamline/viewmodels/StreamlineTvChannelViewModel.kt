/*
 * Keeps the TV channel reply in LiveData that a screen observes. Because the view model survives
 * configuration changes, a rotation does not send a second request.
 */
package io.velbetia.gamechanger.videos2.streamline.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.retrofit.interfaces.StreamlineEndpoints
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the Streamline TV channels, with their schedules, once on construction. Only a response
 * body is posted, so a failed call leaves the LiveData unset.
 */
class StreamlineTvChannelViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "StreamlineTvChannelVM"
    }

    /**
     * Null when the API manager yields no Retrofit instance; no request is sent and the LiveData
     * stays empty.
     */
    private val repository: StreamlineEndpoints? =
        RetrofitApiManager.getStreamlineAPI(application.resources)?.create(StreamlineEndpoints::class.java)

    val streamlineTvChannelResponse = MutableLiveData<StreamlineTvChannelResponse>()

    init {
        repository?.getTVChannels()?.enqueue(object : Callback<StreamlineTvChannelResponse> {
            override fun onResponse(call: Call<StreamlineTvChannelResponse>, response: Response<StreamlineTvChannelResponse>) {
                // Called on the main thread by Retrofit on Android, which allows setting value
                // directly. A non-2xx reply has a null body, so nothing is posted.
                response.body()?.let { streamlineTvChannelResponse.value = it }
            }

            override fun onFailure(call: Call<StreamlineTvChannelResponse>, t: Throwable) {
                Log.d(TAG, "onFailure: $t")
            }
        })
    }
}
