/*
 * Fetches match data in three ways and reports every result or failure through the nullable
 * Callback, so a null callback makes each request silent. Team fixtures come from a view model
 * whose LiveData is observed against the LifecycleOwner. The featured match is a queued JSON
 * request, and a single match is a Retrofit call. Failures from the view model and from Retrofit
 * are both wrapped in VolleyError, so the callback deals with one error type.
 */
package io.velbetia.gamechanger.versions.av.data

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import io.velbetia.gamechanger.apis.GcApiUrlsJvm
import io.velbetia.gamechanger.helpers.OkHttpAdapter
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.match_centre.SingleFixtureResponse
import io.velbetia.gamechanger.retrofit.JsonObjectRequest
import io.velbetia.gamechanger.retrofit.Request
import io.velbetia.gamechanger.retrofit.Response
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.retrofit.VolleyError
import io.velbetia.gamechanger.viewmodels.FixturesViewModel
import org.json.JSONObject

/**
 * A team's fixtures (through FixturesViewModel, observed for the owner's lifetime), the featured
 * match and single-match reloads, each answered through the Callback.
 */
class FixturesDataService(private val mCallback: Callback?, val mContext: Context?,
                          private val application: Application, private val owner: LifecycleOwner) {

    interface Callback {
        fun notifyFixtures(response: List<@JvmSuppressWildcards Fixture>?)
        fun notifyFeaturedMatch(response: Fixture?)
        fun notifyError(error: VolleyError)
        fun notifySingleMatch(fixture: Fixture?)
    }

    fun getFixturesData(teamID: String) {
        // Each call builds a new view model with its own two observers, which stay registered
        // until the owner is destroyed.
        val viewModel = FixturesViewModel(application, teamID)
        viewModel.fixturesResponse.observe(owner) { mCallback?.notifyFixtures(it.body) }
        viewModel.fixturesError.observe(owner) { mCallback?.notifyError(VolleyError(it)) }
        // No season: the request leaves seasonID out and the server gives the current one.
        viewModel.getFixtures(null)
    }

    fun updateFeaturedMatch() {
        val builder = Uri.Builder()
        // encodedPath takes the constant as already-encoded text, so it is used without escaping.
        builder.encodedPath(GcApiUrlsJvm.FEATURED_MATCH_URL)
        val url = builder.build().toString()
        Log.d(TAG, url)
        val request = JsonObjectRequest(Request.Method.GET, url, null,
                Response.Listener<JSONObject> { response ->
                    // After the season has ended there is no "body" and no featured match.
                    val body = response.optString("body", null)
                    // optString turns the nested body object into JSON text, which Gson then
                    // parses. A missing body reaches the callback as a null fixture, not as an
                    // error.
                    mCallback?.notifyFeaturedMatch(body?.let { Gson().fromJson(it, Fixture::class.java) })
                }, Response.ErrorListener { error -> mCallback?.notifyError(error) })
        request.tag = TAG
        OkHttpAdapter.enqueueRequest(request)
    }

    /**
     * Reloads the fixture from the server, asked as the club's side of the match.
     */
    fun getSingleMatch(fixture: Fixture) {
        // Any value other than "Home", null included, picks the away team: a fixture marked "Away"
        // with away id 42 asks for team 42.
        val teamID = if (fixture.homeOrAway == "Home") fixture.homeTeamID else fixture.awayTeamID
        RetrofitApiManager.gamechangerApi.getFixture(GcApiUrlsJvm.FIXTURE_SINGLE_URL, fixture.matchID,
                fixture.seasonID.toString(), teamID).enqueue(object : retrofit2.Callback<SingleFixtureResponse> {
            override fun onResponse(call: retrofit2.Call<SingleFixtureResponse>,
                                    response: retrofit2.Response<SingleFixtureResponse>) {
                // A non-2xx reply has no body, so server errors arrive as notifySingleMatch(null)
                // rather than through notifyError.
                mCallback?.notifySingleMatch(response.body()?.body)
            }

            override fun onFailure(call: retrofit2.Call<SingleFixtureResponse>, t: Throwable) {
                mCallback?.notifyError(VolleyError(t))
            }
        })
    }

    companion object {
        private const val TAG = "FixturesDataService"
    }
}
