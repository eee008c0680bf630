/*
 * Retrofit interface: getOdds puts client and market ids into URL path segments and returns the
 * odds as a Single.
 */
package com.cysanix.fs.betting.data.network

import com.cysanix.fs.betting.data.network.model.OddsResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

internal interface BettingService {
    @GET("v1/odds/{client}/opta/{marketIds}")
    fun getOdds(@Path("marketIds") marketIds: String,
                @Path("client") client: String): Single<OddsResponse>
}
