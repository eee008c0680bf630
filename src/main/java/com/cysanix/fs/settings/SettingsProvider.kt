/*
 * Holds the Application for the settings and rules screens; init must run before app is read.
 */
package com.cysanix.fs.settings

import android.annotation.SuppressLint
import android.app.Application

/** Set up by FanScore.init with the app, for the FanScore settings and rules screens. */
object SettingsProvider {

    @SuppressLint("StaticFieldLeak")
    lateinit var app: Application

    fun init(app: Application) {
        this.app = app
    }
}
