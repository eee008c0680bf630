/*
 * Declares a redeem response type that has no fields or members.
 */
package com.cysanix.ticketing.data.model

class TicketsRedeemResponse
