/*
 * ui is built once, from an executor posting each task through a new main-looper Handler; io
 * returns RxJava 1's shared pool.
 */
package com.cysanix.football.data.rx.schedulers

import android.os.Handler
import android.os.Looper
import rx.Scheduler

/** RxJava 1 schedulers of the football screens: background work on io(), results on ui() (the main thread). */
open class Schedulers {

    private val ui = rx.schedulers.Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    open fun io(): Scheduler = rx.schedulers.Schedulers.io()

    open fun ui(): Scheduler = ui
}
