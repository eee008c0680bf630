/*
 * Retrofit endpoints that read a user's memberships and tickets for one membership year, each as
 * an RxJava 2 Single. Both calls take the same three arguments: the Authorization header value,
 * the linked ticket account id and the year.
 */
package com.cysanix.football.data.videos.palace

import com.cysanix.football.data.videos.palace.model.PalaceUserMembershipsResponse
import com.cysanix.football.data.videos.palace.model.PalaceUserTicketsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface PalaceUserMembershipService {

    /**
     * The account id is placed after the semicolon in the last path segment. Retrofit sends
     * tokenPayload unchanged as the header, so any scheme prefix must already be part of it.
     */
    @GET("v2/CrystalPalace/memberships/Toptix;{linked_ticket_account_id}")
    fun getMembershipOfUser(@Header("Authorization") tokenPayload: String,
                            @Path("linked_ticket_account_id") linkedTicketAccountId: String,
                            @Query("membershipyear") membershipYear: String): Single<PalaceUserMembershipsResponse>

    /**
     * Uses the same path shape and arguments as the membership call, but asks for the tickets
     * resource and returns a different response type.
     */
    @GET("v2/CrystalPalace/tickets/Toptix;{linked_ticket_account_id}")
    fun getUserTickets(@Header("Authorization") tokenPayload: String,
                       @Path("linked_ticket_account_id") linkedTicketAccountId: String,
                       @Query("membershipyear") membershipYear: String): Single<PalaceUserTicketsResponse>
}
