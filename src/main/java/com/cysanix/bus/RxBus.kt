/*
 * A process-wide publish bus shared through getDefault, where subscribers see only the events
 * posted after they subscribe.
 */
package com.cysanix.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The app's event bus: an event posted here reaches every current subscriber. */
class RxBus {

    /**
     * toSerialized lets post be called from several threads at once without breaking the subject's
     * one-at-a-time delivery.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)

    fun toObservable(): Observable<Any> = bus

    companion object {
        private val default = RxBus()

        @JvmStatic fun getDefault(): RxBus = default
    }
}
