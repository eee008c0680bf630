/*
 * Top-level sign-in result type; its payload sits under data.
 */
package com.cysanix.football.data.tickets.model

open class TicketsLoginResponse(
    var data: TicketsLoginData
)
