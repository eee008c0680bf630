/*
 * Member summary payload: member details, current and pending balances, matches attended and the
 * next game.
 */
package com.cysanix.football.data.tickets.model

open class TicketsSummaryData(var memberDetails: TicketsSummaryMemberDetails,
                              var currentBalance: Int,
                              var pendingBalance: Int,
                              var lastAttended: List<TicketsSummaryMatch>,
                              var nextGame: TicketsSummaryMatch)
