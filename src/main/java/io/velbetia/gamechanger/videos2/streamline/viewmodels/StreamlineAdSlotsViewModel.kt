/*
 * Keeps the advert slot reply in LiveData that a screen observes. The view model outlives
 * configuration changes, so a rotation neither repeats the request nor loses its result.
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
 * Fetches the Streamline advert slots once, on construction. Only a response body is posted, so a
 * failed call leaves the LiveData unset.
 */
class StreamlineAdSlotsViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "StreamlineAdSlotsVM"
    }

    /**
     * Null when the API manager yields no Retrofit instance; the request is then skipped and the
     * LiveData is never set.
     */
    private val repository: StreamlineEndpoints? =
        RetrofitApiManager.getStreamlineAPI(application.resources)?.create(StreamlineEndpoints::class.java)

    val streamlineAdResponse = MutableLiveData<AdvertSlotsResponse>()

    init {
        repository?.getAdvertSlots()?.enqueue(object : Callback<AdvertSlotsResponse> {
            override fun onResponse(call: Call<AdvertSlotsResponse>, response: Response<AdvertSlotsResponse>) {
                // Retrofit on Android delivers callbacks on the main thread, so value can be set
                // directly. body() is null for non-2xx replies, which are dropped.
                response.body()?.let { streamlineAdResponse.value = it }
            }

            override fun onFailure(call: Call<AdvertSlotsResponse>, t: Throwable) {
                // Failures are only logged, so observers get no signal.
                Log.d(TAG, "onFailure: $t")
            }
        })
    }
}
