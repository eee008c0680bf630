/*
 * Sends FanScore tracking events through one app-wide PublishSubject: screens call publish, and
 * the app subscribes to events(). Subscribers see only events published after they subscribe,
 * since nothing is buffered or replayed.
 */
package com.cysanix.fs.tracker

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** An event the FanScore screens publish for the app's tracking. */
interface FanScoreEvent

class ScreenViewEvent(private val name: String, private val screenClass: String?, private val duration: Long) : FanScoreEvent {
    fun name() = name
    fun screenClass() = screenClass
    fun duration() = duration
}

class ShareEvent(private val contentType: String, private val contentId: String) : FanScoreEvent {
    fun contentType() = contentType
    fun contentId() = contentId
}

object EventPublisher {

    private val events = PublishSubject.create<FanScoreEvent>()

    /**
     * Hands the event straight to onNext; with no subscriber it is dropped.
     */
    fun publish(event: FanScoreEvent) = events.onNext(event)

    fun events(): Observable<FanScoreEvent> = events
}
