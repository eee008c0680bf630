/*
 * Requests one user's entitlements, keyed by the userId passed in, and holds the reply in
 * LiveData. Because userId is a constructor argument, the default view model factory cannot create
 * this class; it needs a factory that supplies the id.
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
 * Fetches the given user's Streamline entitlements once, on construction (a view model, despite
 * its name). Only a response body is posted: a failed call or an error reply leaves the LiveData
 * unset, so the user keeps no entitlements.
 */
class StreamlineUserEntitlementsViewHolder(application: Application, userId: String) :
    AndroidViewModel(application) {

    companion object {
        private const val TAG = "StreamlineUserEntitleme"
    }

    /**
     * When this is null, no request is sent and the LiveData is never set.
     */
    private val repository: StreamlineEndpoints? =
        RetrofitApiManager.getStreamlineAPI(application.resources)?.create(StreamlineEndpoints::class.java)

    val userEntitlementsResponse = MutableLiveData<UserEntitlementsResponse>()

    init {
        // userId is used only here, for this single request.
        repository?.getUserEntitlements(userId)?.enqueue(object : Callback<UserEntitlementsResponse> {
            override fun onResponse(call: Call<UserEntitlementsResponse>, response: Response<UserEntitlementsResponse>) {
                // Retrofit on Android calls this on the main thread, so value is set directly
                // instead of posted.
                response.body()?.let { userEntitlementsResponse.value = it }
            }

            override fun onFailure(call: Call<UserEntitlementsResponse>, t: Throwable) {
                Log.d(TAG, "onFailure: $t")
            }
        })
    }
}
