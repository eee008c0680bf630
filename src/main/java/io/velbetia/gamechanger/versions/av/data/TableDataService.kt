/*
 * Requests a team's league table over Retrofit and passes the unwrapped body to the callback;
 * transport failures are wrapped in VolleyError.
 */
package io.velbetia.gamechanger.versions.av.data

import android.content.Context
import io.velbetia.gamechanger.apis.GcApiUrlsJvm
import io.velbetia.gamechanger.models.BodyWrapper
import io.velbetia.gamechanger.models.TableData
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.retrofit.VolleyError

/**
 * A team's league table, answered through the Callback; an empty body sends nothing.
 */
class TableDataService(private val mCallback: Callback?, val mContext: Context?) {

    interface Callback {
        fun notifyTableData(response: TableData)
        fun notifyError(error: VolleyError)
    }

    fun getTablesData(teamID: String) {
        RetrofitApiManager.gamechangerApi.leagueTableUrl(GcApiUrlsJvm.LEAGUE_TABLE_URL, teamID)
                .enqueue(object : retrofit2.Callback<BodyWrapper<TableData>> {
                    override fun onResponse(call: retrofit2.Call<BodyWrapper<TableData>>,
                                            response: retrofit2.Response<BodyWrapper<TableData>>) {
                        // Server error replies also have no body, so they reach neither
                        // notifyTableData nor notifyError, and the caller gets no answer.
                        response.body()?.body?.let { mCallback?.notifyTableData(it) }
                    }

                    override fun onFailure(call: retrofit2.Call<BodyWrapper<TableData>>, t: Throwable) {
                        // Only failures to get or parse a reply land here; HTTP error codes go to
                        // onResponse.
                        mCallback?.notifyError(VolleyError(t))
                    }
                })
    }
}
