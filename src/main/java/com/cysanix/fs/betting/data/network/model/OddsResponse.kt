/*
 * The odds payload; data may be absent, and BettingRepository treats that as empty.
 */
package com.cysanix.fs.betting.data.network.model

class OddsResponse(
    val data: Map<String, String>? = null
)
