/*
 * Retrofit interface that fetches a client's rules as an RxJava stream of rule arrays.
 */
package com.cysanix.fs.settings.data.rules.network

import com.cysanix.fs.settings.data.rules.network.model.RuleNetworkModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

internal interface RulesService {
    /**
     * The clientId fills the relative path, which resolves against the Retrofit base URL.
     */
    @GET("rules/{clientId}.json")
    fun getRules(@Path("clientId") clientId: String): Observable<Array<RuleNetworkModel>>
}
