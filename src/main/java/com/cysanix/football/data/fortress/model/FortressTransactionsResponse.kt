/*
 * Response of the transactions call: a status string and the transactions payload.
 */
package com.cysanix.football.data.fortress.model

class FortressTransactionsResponse(
        val status: String,
        val data: FortressTransactions
)
