/*
 * Response of the login call, where data is nullable, so callers must handle its absence.
 */
package com.cysanix.football.data.fortress.model

class FortressLoginResponse(
        val status: String,
        val data: FortressLoginData? = null
)
