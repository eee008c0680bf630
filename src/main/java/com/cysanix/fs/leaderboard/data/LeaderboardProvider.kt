/*
 * Keeps the Application in a static field for later lookups; reading app before init throws
 * UninitializedPropertyAccessException.
 */
package com.cysanix.fs.leaderboard.data

import android.annotation.SuppressLint
import android.app.Application

/** Set up by FanScore.init with the app, for the FanScore leaderboard screens. */
object LeaderboardProvider {

    @SuppressLint("StaticFieldLeak")
    lateinit var app: Application

    fun init(app: Application) {
        this.app = app
    }
}
