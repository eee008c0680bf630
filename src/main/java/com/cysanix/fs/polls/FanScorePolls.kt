/*
 * Holds the Application for the polls screens; init must run before app is read.
 */
package com.cysanix.fs.polls

import android.annotation.SuppressLint
import android.app.Application

/** Set up by the app's Application with the app, for the FanScore polls screens. */
object FanScorePolls {

    @SuppressLint("StaticFieldLeak")
    lateinit var app: Application

    fun init(app: Application) {
        this.app = app
    }
}
