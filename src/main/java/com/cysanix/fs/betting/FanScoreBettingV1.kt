/*
 * The public entry point, which forwards to BettingProvider.init; asking for the repository before
 * this throws.
 */
package com.cysanix.fs.betting

import android.app.Application

/** The betting SDK's setup by the app's Application: [client] null takes the app's FanScore client. */
object FanScoreBettingV1 {
    fun init(app: Application, client: String?) = BettingProvider.init(app, client)
}
