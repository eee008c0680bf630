/*
 * Response of the account call: a status string and account data declared non-null.
 */
package com.cysanix.football.data.fortress.model

class FortressAccountResponse(
        val status: String,
        val data: FortressAccount
)
