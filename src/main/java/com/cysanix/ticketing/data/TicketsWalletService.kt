/*
 * Declares the ticket wallet server's calls. Retrofit builds the implementation, resolves each
 * path against its base URL and returns each answer as an RxJava Single. Every call sends the
 * device id in the X-Device-Id header.
 */
package com.cysanix.ticketing.data

import com.cysanix.ticketing.data.model.TicketActivation
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The ticket wallet's server: the ticket holder, and the activation and forwarding of one ticket.
 */
interface TicketsWalletService {

    @GET("v1/wallet/user")
    fun getUserProfile(@Header("X-Device-Id") deviceId: String): Single<TicketsUserProfile>

    /**
     * Sends no request body; the ticket id fills the {ticketId} path segment, and forward works
     * the same way.
     */
    @POST("v1/wallet/tickets/{ticketId}/activate")
    fun activateTicket(@Header("X-Device-Id") deviceId: String, @Path("ticketId") ticketId: String): Single<TicketActivation>

    @POST("v1/wallet/tickets/{ticketId}/forward")
    fun shareTicket(@Header("X-Device-Id") deviceId: String, @Path("ticketId") ticketId: String): Single<TicketForwardCode>
}

/** The ticket holder, named on a forwarded ticket. */
class TicketsUserProfile(val firstName: String?, val lastName: String?)

/** The code another fan enters to accept a forwarded ticket. */
class TicketForwardCode(val code: String)
