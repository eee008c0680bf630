/*
 * Loads a team's squad once, when the view model is created, and exposes it through squads. The
 * init block starts the request. The enqueued Retrofit callback unwraps the nested SquadsResponse,
 * SquadsData and SquadsGroups shape, and only the inner groups reach observers. A failed call is
 * only logged, so observers keep whatever value squads already held.
 */
package io.velbetia.gamechanger.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.velbetia.gamechanger.models.PlayerNew
import io.velbetia.gamechanger.retrofit.PathParameterEndpointConverter
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.retrofit.interfaces.GamechangerApi
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "SquadV2ViewModel"

class SquadV2ViewModel(
    application: Application,
    private val teamsID: String,
    private val grouped: Boolean
) : AndroidViewModel(application) {

    private val repository: GamechangerApi = RetrofitApiManager.gamechangerApi
    /**
     * Stays unset until the first successful response, and becomes null if a successful response
     * has no body or data.
     */
    val squads = MutableLiveData<SquadsGroups>()

    init {
        getSquad()
    }

    private fun getSquad() {
        viewModelScope.launch {
            // teamsID and grouped are passed on to build the request; Retrofit on Android delivers
            // these callbacks on the main thread, so value can be set directly below.
            PathParameterEndpointConverter.getSquadV2(teamsID, grouped).enqueue(object : Callback<SquadsResponse> {
                override fun onResponse(
                    call: Call<SquadsResponse>,
                    response: Response<SquadsResponse>
                ) {
                    // A non-2xx status falls through silently and leaves squads unchanged.
                    if (response.isSuccessful) {
                        squads.value = response.body()?.data?.attributes
                    }
                }

                override fun onFailure(call: Call<SquadsResponse>, t: Throwable) {
                    Log.e(TAG, "onFailure: ERROR OCCURRED", t)
                }
            })
        }
    }

    data class SquadsResponse(
        val data: SquadsData
    )

    data class SquadsData(
        val type: String,
        val id: String,
        val attributes: SquadsGroups
    )

    data class SquadsGroups(
        val Players: List<PlayerNew>,
        val Goalkeepers: List<PlayerNew>,
        val Defenders: List<PlayerNew>,
        val Midfielders: List<PlayerNew>,
        val Forwards: List<PlayerNew>,
        val Staff: List<PlayerNew>
    )

}
