/*
 * Holds a single LiveData of membership tiers and fills it from one request started in init. It
 * builds its own Retrofit client, pointed at the videos CMS host, rather than a shared one, and
 * parses the reply with Gson.
 */
package io.velbetia.gamechanger.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.velbetia.gamechanger.apis.GcApiUrlDefaults
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.retrofit.interfaces.Videos2Endpoints
import io.velbetia.gamechanger.videos2.models.Videos2MembershipsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val TAG = "Videos2MembershipsVM"

/**
 * Fetches the video membership tiers once, on creation, from the videos CMS service (the same host as
 * the videos config; Videos2Endpoints carries the v2/memberships path). A failed or empty reply posts
 * nothing, so observers only ever see a response body.
 */
class Videos2MembershipsViewModel(application: Application) : AndroidViewModel(application) {

    private val membershipsResponse = MutableLiveData<Videos2MembershipsResponse>()

    fun getMembershipsResponse(): LiveData<Videos2MembershipsResponse> = membershipsResponse

    init {
        Retrofit.Builder()
            .baseUrl("https://" + GcApiUrlDefaults.Prefix.CMS_VIDEOS + GcApiUrls.GC_API_BASE_URL + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Videos2Endpoints::class.java)
            .getMemberships()
            .enqueue(object : Callback<Videos2MembershipsResponse> {
                override fun onResponse(call: Call<Videos2MembershipsResponse>, response: Response<Videos2MembershipsResponse>) {
                    // An error status gives a null body, so nothing is posted; postValue also lets
                    // this run off the main thread.
                    response.body()?.let { membershipsResponse.postValue(it) }
                }

                override fun onFailure(call: Call<Videos2MembershipsResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure ${call.request().url}: ${t.message}")
                }
            })
    }
}
