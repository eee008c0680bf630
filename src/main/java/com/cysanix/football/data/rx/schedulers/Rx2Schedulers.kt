/*
 * Both methods are open, so a subclass can return other schedulers, for example one that runs work
 * synchronously.
 */
package com.cysanix.football.data.rx.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** RxJava 2 schedulers of the football screens: background work on io(), results on ui() (the main thread). */
open class Rx2Schedulers {

    open fun io(): Scheduler = io.reactivex.schedulers.Schedulers.io()

    open fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
