/*
 * Declares Retrofit endpoints for ticketing sign-in and member summaries, each returning an RxJava
 * Observable. Both sign-in calls yield a TicketsLoginResponse, and both summary calls send the
 * caller's token in the X-AUTH-TOKEN header.
 */
package com.cysanix.football.data.tickets

import com.cysanix.football.data.tickets.model.TeamcardLoginBody
import com.cysanix.football.data.tickets.model.TicketsLoginBody
import com.cysanix.football.data.tickets.model.TicketsLoginResponse
import com.cysanix.football.data.tickets.model.TicketsSummary

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

interface TicketsLoginService {

    @POST("v1/auth")
    fun login(@Body body: TicketsLoginBody): Observable<TicketsLoginResponse>

    /**
     * Sets a JSON content type for this request only.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/auth/login")
    fun oAuthLogin(@Body body: TeamcardLoginBody): Observable<TicketsLoginResponse>

    @GET("v2/member/{clientRef}/summary")
    fun getSummary(@Path("clientRef") clientRef: String, @Header("X-AUTH-TOKEN") token: String): Observable<TicketsSummary>

    /**
     * Overload that omits clientRef from the path and sends only the token header.
     */
    @GET("v2/member/summary")
    fun getSummary(@Header("X-AUTH-TOKEN") token: String): Observable<TicketsSummary>
}
