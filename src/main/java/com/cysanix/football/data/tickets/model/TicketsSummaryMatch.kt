/*
 * Neither open nor data, and with no members of its own.
 */
package com.cysanix.football.data.tickets.model

class TicketsSummaryMatch
