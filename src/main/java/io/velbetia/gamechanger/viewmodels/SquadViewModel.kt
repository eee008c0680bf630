/*
 * Fetches a team's squad as one flat list of players at construction and publishes it through
 * squads. The Retrofit callback unwraps SquadResponse.body. A network failure posts null, while an
 * unsuccessful HTTP status leaves the previous value in place.
 */
package io.velbetia.gamechanger.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.velbetia.gamechanger.models.Player
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "SquadViewModel"

class SquadViewModel(
    application: Application,
    private val teamsID: String
) : AndroidViewModel(application) {

    val squads = MutableLiveData<List<Player>>()

    init {
        getSquad()
    }

    private fun getSquad() {
        viewModelScope.launch {
            RetrofitApiManager.gamechangerApi.getSquad(teamsID = teamsID).enqueue(object : Callback<SquadResponse> {
                override fun onResponse(
                    call: Call<SquadResponse>,
                    response: Response<SquadResponse>
                ) {
                    // The request URL is logged for every response, whether or not it succeeded.
                    Log.d(TAG, "onResponse ${call.request().url} :")
                    if (response.isSuccessful) {
                        squads.value = response.body()?.body
                    }
                }

                override fun onFailure(call: Call<SquadResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure ${call.request().url}: ERROR OCCURRED")
                    // Observers receive null here, which differs from the unchanged value after an
                    // HTTP error.
                    squads.postValue(null)
                }
            })
        }
    }

    data class SquadResponse(val body: List<Player>)
}
