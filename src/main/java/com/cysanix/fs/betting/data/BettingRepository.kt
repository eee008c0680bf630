/*
 * Wraps the odds call with the fixed client id.
 */
package com.cysanix.fs.betting.data

import com.cysanix.fs.betting.data.network.BettingService
import io.reactivex.Single

/** The betting partner's odds for the given markets. */
class BettingRepository internal constructor(private val bettingService: BettingService, private val client: String) {

    /**
     * A response with no data yields an empty map instead of null.
     */
    fun getOdds(marketIds: String): Single<Map<String, String>> =
        bettingService.getOdds(marketIds, client).map { it.data.orEmpty() }
}
