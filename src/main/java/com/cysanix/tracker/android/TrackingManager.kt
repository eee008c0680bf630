/*
 * Fans tracking calls out to a list of registered trackers and also turns events published on a
 * shared channel into the same calls. Callers register trackers with addTrackers, and each
 * tracking method then calls the same method on every registered tracker, in the order they were
 * added, with the arguments unchanged. On construction it subscribes on the IO scheduler to the
 * default channel processor. It matches each broadcast object against the broadcast model types
 * and routes its fields into the matching method, so direct calls and broadcasts share one fan-out
 * path.
 */
package com.cysanix.tracker.android

import android.app.Activity

import com.cysanix.tracker.core.BaseEventsTracker
import com.cysanix.tracker.core.ChannelPublishPointManager
import com.cysanix.tracker.core.EventsTracker
import com.cysanix.tracker.core.models.BroadcastAudioVisual
import com.cysanix.tracker.core.models.BroadcastDeepLink
import com.cysanix.tracker.core.models.BroadcastEvent
import com.cysanix.tracker.core.models.BroadcastFanScoreEvent
import com.cysanix.tracker.core.models.BroadcastNetworkResponse
import com.cysanix.tracker.core.models.BroadcastNotificationOpened
import com.cysanix.tracker.core.models.BroadcastPollVote
import com.cysanix.tracker.core.models.BroadcastPrediction
import com.cysanix.tracker.core.models.BroadcastScreenView
import com.cysanix.tracker.core.models.BroadcastShare
import com.cysanix.tracker.core.models.BroadcastWebLink
import com.cysanix.tracker.core.models.DeepLink
import com.cysanix.tracker.core.models.NetworkResponse
import com.cysanix.tracker.core.models.Notification
import com.cysanix.tracker.core.models.Question
import com.cysanix.tracker.core.models.Screen
import com.cysanix.tracker.core.models.WebLink

import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TrackingManager : BaseEventsTracker {

    /**
     * Holds the trackers in the order they were added. Every dispatch walks this list, so with
     * none registered all calls do nothing, and a tracker added twice is called twice per event.
     */
    private val trackers: MutableList<EventsTracker> = mutableListOf()

    /**
     * The subscription starts as soon as an instance is built, so each instance subscribes on its
     * own. Events handled before addTrackers reach no tracker, because the list is still empty.
     */
    init {
        // Forward every broadcast tracking event to the matching tracker call
        ChannelPublishPointManager.getDefault().getProcessor()
            .subscribeOn(Schedulers.io())
            .subscribe({ event ->
                (event as? BroadcastScreenView)?.let {
                    // The casts are independent checks, not an else chain. An event that is an
                    // instance of several of these types triggers each matching call, and one that
                    // matches none is ignored.
                    screenView(it.screen, it.screenDuration, it.activity)
                }
                (event as? BroadcastNetworkResponse)?.let {
                    networkResponse(it.response)
                }
                (event as? BroadcastNotificationOpened)?.let {
                    notificationOpened(it.notification)
                }
                (event as? BroadcastDeepLink)?.let {
                    deepLink(it.deepLink)
                }
                (event as? BroadcastWebLink)?.let {
                    webLink(it.webLink)
                }
                (event as? BroadcastShare)?.let {
                    share(it.name, it.target, it.contentDescription, it.contentId)
                }
                (event as? BroadcastAudioVisual)?.let {
                    // Arguments are passed by position, so swapping two same-typed values, such as
                    // the String timestamps or the Long times, would go through silently.
                    audioVisual(it.contentId, it.contentProvider, it.contentName, it.contentType, it.contentLength, it.startTimestamp, it.endTimestamp, it.contentStartTime, it.contentEndTime)
                }
                (event as? BroadcastPrediction)?.let {
                    prediction(it.question)
                }
                (event as? BroadcastFanScoreEvent)?.let {
                    // Fan score events map to the three-argument event overload, while full events
                    // below use the five-argument one with property and value.
                    event(it.category, it.action, it.label)
                }
                (event as? BroadcastEvent)?.let {
                    event(it.category, it.action, it.label, it.property, it.value)
                }
                (event as? BroadcastPollVote)?.let {
                    pollVote(
                        it.pollType, it.pollId, it.pollOpeningDate, it.pollClosingDate, it.userSelectionId, it.userSelectionDescription, it.currentUserSelectionPercentage, it.fixtureId, it.fixtureHomeTeamId, it.fixtureHomeTeam, it.fixtureAwayTeamId, it.fixtureAwayTeam
                    )
                }
            }, {
                // An exception thrown by any tracker inside the consumer above is routed here by
                // RxJava. The subscription then ends, so later broadcasts are no longer forwarded.
                Timber.e(it, "Error processing broadcasted tracking event")
            })
    }

    override fun addTrackers(vararg trackers: EventsTracker) {
        // Appends in argument order without checking for duplicates, and a call with no arguments
        // leaves the list unchanged.
        this.trackers.addAll(trackers)
    }

    /**
     * A null screen, duration or activity is handed to each tracker as is, and each tracker
     * decides how to treat it.
     */
    override fun screenView(screen: Screen?, screenDuration: Int?, activity: Activity?) {
        trackers.forEach {
            it.screenView(screen, screenDuration, activity)
        }
    }

    override fun networkResponse(response: NetworkResponse) {
        trackers.forEach {
            it.networkResponse(response)
        }
    }

    override fun notificationOpened(notification: Notification) {
        trackers.forEach {
            it.notificationOpened(notification)
        }
    }

    override fun deepLink(deepLink: DeepLink) {
        trackers.forEach {
            it.deepLink(deepLink)
        }
    }

    override fun webLink(webLink: WebLink) {
        trackers.forEach {
            it.webLink(webLink)
        }
    }

    override fun share(name: String, target: String, contentDescription: String, contentId: String) {
        trackers.forEach {
            it.share(name, target, contentDescription, contentId)
        }
    }

    override fun audioVisual(contentId: String, contentProvider: String?, contentName: String?, contentType: String, contentLength: Long?, startTimestamp: String, endTimestamp: String, contentStartTime: Long?, contentEndTime: Long?) {
        trackers.forEach {
            it.audioVisual(contentId, contentProvider, contentName, contentType, contentLength, startTimestamp, endTimestamp, contentStartTime, contentEndTime)
        }
    }

    override fun prediction(question: Question?) {
        trackers.forEach {
            it.prediction(question)
        }
    }

    override fun event(category: String, action: String, label: String) {
        trackers.forEach {
            it.event(category, action, label)
        }
    }

    override fun event(category: String, action: String, label: String, property: String, value: Double) {
        trackers.forEach {
            it.event(category, action, label, property, value)
        }
    }

    override fun pollVote(pollType: String, pollId: String, pollOpeningDate: String, pollClosingDate: String, userSelectionId: String, userSelectionDescription: String, currentUserSelectionPercentage: Int, fixtureId: String, fixtureHomeTeamId: String, fixtureHomeTeam: String, fixtureAwayTeamId: String, fixtureAwayTeam: String) {
        trackers.forEach {
            it.pollVote(pollType, pollId, pollOpeningDate, pollClosingDate, userSelectionId, userSelectionDescription, currentUserSelectionPercentage, fixtureId, fixtureHomeTeamId, fixtureHomeTeam, fixtureAwayTeamId, fixtureAwayTeam)
        }
    }
}
