/*
 * Both fields are lateinit and MotmModule reads them lazily, so init must run before the first
 * repository request.
 */
package com.cysanix.fs.motm

import android.annotation.SuppressLint
import android.app.Application

/**
 * The Man of the Match SDK's setup: the app and the FanScore client whose votes it reads and sends.
 */
object FanScoreMotm {

    @SuppressLint("StaticFieldLeak")
    lateinit var app: Application
    lateinit var clientId: String

    fun init(app: Application, clientId: String) {
        this.app = app
        this.clientId = clientId
    }
}
