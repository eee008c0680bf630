/*
 * Request body for the account call, serialized to JSON.
 */
package com.cysanix.football.data.fortress.model

class FortressAccountBody(
        val requestHeader: FortressRequestHeader,
        val memberID: String,
        val externalRef: String
)
