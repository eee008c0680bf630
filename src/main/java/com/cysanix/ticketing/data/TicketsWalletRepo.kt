/*
 * Fetches the ticket holder and activates or forwards tickets for one device, passing the stored
 * deviceId to every TicketsWalletService call and reshaping two of the answers.
 */
package com.cysanix.ticketing.data

import com.cysanix.ticketing.data.model.TicketActivation
import io.reactivex.Single

/**
 * The wallet's calls for this device (the uuid given to TicketingSdk.init).
 */
class TicketsWalletRepo(private val service: TicketsWalletService, private val deviceId: String) {

    /**
     * Passes the server's profile through unchanged.
     */
    fun getUserProfile(): Single<TicketsUserProfile> = service.getUserProfile(deviceId)

    /** Pairs the ticket id with its activation, so the screen knows which ticket changed. */
    fun activateTicket(ticketId: String): Single<Pair<String, TicketActivation?>> =
        service.activateTicket(deviceId, ticketId).map { Pair(ticketId, it) }

    /**
     * Keeps only the forward code string from the response.
     */
    fun shareTicket(ticketId: String): Single<String> = service.shareTicket(deviceId, ticketId).map { it.code }
}
