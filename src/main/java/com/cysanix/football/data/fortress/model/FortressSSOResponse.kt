/*
 * Response of the SSO call: a status string and the SSO payload.
 */
package com.cysanix.football.data.fortress.model

class FortressSSOResponse(
        val status: String,
        val data: FortressSSO
)
