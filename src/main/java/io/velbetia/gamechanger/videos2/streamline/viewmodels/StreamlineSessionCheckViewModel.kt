package io.velbetia.gamechanger.videos2.streamline.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.retrofit.interfaces.StreamlineEndpoints
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts the session check once, on construction, with the given body.
 */
class StreamlineSessionCheckViewModel(application: Application, body: JsonObject) :
    AndroidViewModel(application) {

    /**
     * Null when no Streamline API could be built; every call then quietly does nothing.
     */
    private val repository: StreamlineEndpoints?
    companion object {
        private const val TAG = "StreamlineSessionCheckV"
    }
    /**
     * Gets the raw Response, so callers must check success and a null body themselves; null when
     * the call failed and no response came.
     */
    val sessionCheckResponse = MutableLiveData<Response<StreamlineSessionCheckResponse>?>()

    init {
        val api = RetrofitApiManager.getStreamlineAPI(application.resources)
        repository = api?.create(StreamlineEndpoints::class.java)

        postSessionCheck(body)
    }

    private fun postSessionCheck(body: JsonObject) {
        viewModelScope.launch {
            // enqueue runs the call off the caller's thread; Retrofit delivers callbacks on the
            // Android main thread, so setting value is allowed.
            repository?.postSessionCheck(body)?.enqueue(object :
                Callback<StreamlineSessionCheckResponse> {
                override fun onResponse(call: Call<StreamlineSessionCheckResponse>, response: Response<StreamlineSessionCheckResponse>) {
                    sessionCheckResponse.value = response
                }

                // A failure is posted as null, so observers learn that no response will come.
                override fun onFailure(call: Call<StreamlineSessionCheckResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure: ")
                    sessionCheckResponse.value = null
                }
            })
        }
    }
}
