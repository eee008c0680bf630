/*
 * Builds the betting repository against the FanScore URL when init runs. bettingRepository throws
 * if init never ran, because the field is lateinit.
 */
package com.cysanix.fs.betting

import android.app.Application
import com.cysanix.fs.betting.data.BettingRepository
import com.cysanix.fs.betting.data.network.BettingService
import com.cysanix.fs.common.ui.R
import com.cysanix.network.core.ICNetwork

/** Hands out the betting repository; the client defaults to the app's FanScore client. */
object BettingProvider {

    private lateinit var bettingRepository: BettingRepository

    fun init(app: Application, client: String?) {
        bettingRepository = BettingRepository(
            ICNetwork.getService(app.getString(R.string.fanscore_url), BettingService::class.java),
            client ?: app.getString(R.string.fanscore_client_id))
    }

    fun bettingRepository(): BettingRepository = bettingRepository
}
