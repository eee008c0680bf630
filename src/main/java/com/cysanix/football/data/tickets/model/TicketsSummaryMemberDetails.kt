/*
 * Holds a member's personal, contact and status details as twelve mutable, non-null strings set at
 * construction; being open, the class can be subclassed.
 */
package com.cysanix.football.data.tickets.model

open class TicketsSummaryMemberDetails(
        var title: String,
        var firstName: String,
        var lastName: String,
        var birthDate: String,
        var companyName: String,
        var address: String,
        var postcode: String,
        var landline: String,
        var mobile: String,
        var email: String,
        var country: String,
        var memberStatus: String
)
