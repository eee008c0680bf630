/*
 * Top-level member summary result type; its payload sits under data.
 */
package com.cysanix.football.data.tickets.model

open class TicketsSummary(var data: TicketsSummaryData)
