/*
 * String.replace swaps every {teamID} in SQUADS_BY_TEAM for teamsID as given, so 12 gives
 * /v2/squads/12; grouped is passed through as is, null included.
 */
package io.velbetia.gamechanger.retrofit

import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.viewmodels.SquadV2ViewModel
import retrofit2.Call

/**
 * Fills the path parameters of endpoints whose URL carries them (e.g. "/v2/squads/{teamID}")
 * before the call is made through [RetrofitApiManager.gamechangerApi].
 */
object PathParameterEndpointConverter {

    fun getSquadV2(teamsID: String, grouped: Boolean?): Call<SquadV2ViewModel.SquadsResponse> =
        RetrofitApiManager.gamechangerApi.getSquadV2(GcApiUrls.SQUADS_BY_TEAM.replace("{teamID}", teamsID), grouped)
}
