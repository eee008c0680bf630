package com.cysanix.ticketing.data.model

/**
 * The club the wallet sells and shows tickets for, as set up in TicketingSdk.init.
 */
class TicketsClient(val buyTicketsUrl: String, val buyTicketsPhoneNumber: String)
