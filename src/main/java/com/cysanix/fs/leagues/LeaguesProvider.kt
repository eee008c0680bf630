/*
 * Stores the Application statically once init runs; any read of app before that throws, because
 * the field is lateinit.
 */
package com.cysanix.fs.leagues

import android.annotation.SuppressLint
import android.app.Application

/** Set up by FanScore.init with the app, for the FanScore leagues screens. */
object LeaguesProvider {

    @SuppressLint("StaticFieldLeak")
    lateinit var app: Application

    fun init(app: Application) {
        this.app = app
    }
}
