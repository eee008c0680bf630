/*
 * Declares four POST endpoints (login, account, transactions and SSO), each sending one JSON
 * request body and emitting the parsed response through an RxJava 1 Observable. Retrofit builds
 * the implementation at runtime, so the Retrofit instance must have an RxJava call adapter and a
 * JSON converter registered.
 */
package com.cysanix.football.data.fortress

import com.cysanix.football.data.fortress.model.FortressAccountBody
import com.cysanix.football.data.fortress.model.FortressAccountResponse
import com.cysanix.football.data.fortress.model.FortressLoginBody
import com.cysanix.football.data.fortress.model.FortressLoginResponse
import com.cysanix.football.data.fortress.model.FortressSSOBody
import com.cysanix.football.data.fortress.model.FortressSSOResponse
import com.cysanix.football.data.fortress.model.FortressTransactionsBody
import com.cysanix.football.data.fortress.model.FortressTransactionsResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

interface FortressService {
    /**
     * The relative path has no leading slash, so Retrofit appends it to the base URL's path
     * instead of replacing that path.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/login")
    fun login(
            @Body request: FortressLoginBody
    ): Observable<FortressLoginResponse>

    @Headers("Content-Type: application/json")
    @POST("v1/account")
    fun account(
            @Body request: FortressAccountBody
    ): Observable<FortressAccountResponse>

    @Headers("Content-Type: application/json")
    @POST("v1/transactions")
    fun transactions(
            @Body request: FortressTransactionsBody
    ): Observable<FortressTransactionsResponse>

    @Headers("Content-Type: application/json")
    @POST("v1/sso")
    fun sso(
            @Body request: FortressSSOBody
    ): Observable<FortressSSOResponse>
}
