/*
 * Declares the events an analytics back end receives, one method per event with its fields.
 * BaseEventsTracker adds the registering of further trackers, and SnowplowSubscriber is an
 * implementation that turns each call into a Snowplow event.
 */
package com.cysanix.tracker.core

import android.app.Activity
import com.cysanix.tracker.core.models.DeepLink
import com.cysanix.tracker.core.models.NetworkResponse
import com.cysanix.tracker.core.models.Notification
import com.cysanix.tracker.core.models.Question
import com.cysanix.tracker.core.models.Screen
import com.cysanix.tracker.core.models.WebLink

/**
 * One analytics back end; every call is a tracked event.
 */
interface EventsTracker {
    /**
     * The screen may be null; SnowplowSubscriber then sends nothing.
     */
    fun screenView(screen: Screen?, screenDuration: Int?, activity: Activity?)
    fun networkResponse(response: NetworkResponse)
    fun notificationOpened(notification: Notification)
    fun deepLink(deepLink: DeepLink)
    fun webLink(webLink: WebLink)
    fun share(name: String, target: String, contentDescription: String, contentId: String)
    fun audioVisual(contentId: String, contentProvider: String?, contentName: String?, contentType: String, contentLength: Long?, startTimestamp: String, endTimestamp: String, contentStartTime: Long?, contentEndTime: Long?)
    fun prediction(question: Question?)
    fun event(category: String, action: String, label: String)
    /**
     * This five-argument form adds a property string and a numeric value to the plain event.
     */
    fun event(category: String, action: String, label: String, property: String, value: Double)
    /**
     * currentUserSelectionPercentage is an Int, which SnowplowSubscriber sends as the event value.
     */
    fun pollVote(pollType: String, pollId: String, pollOpeningDate: String, pollClosingDate: String, userSelectionId: String, userSelectionDescription: String, currentUserSelectionPercentage: Int, fixtureId: String, fixtureHomeTeamId: String, fixtureHomeTeam: String, fixtureAwayTeamId: String, fixtureAwayTeam: String)
}

/**
 * A tracker that forwards to the trackers added to it.
 */
interface BaseEventsTracker : EventsTracker {
    fun addTrackers(vararg trackers: EventsTracker)

    /**
     * Spreads the array into the vararg, so it registers the same trackers as addTrackers.
     */
    fun withSubscriptions(trackers: Array<out EventsTracker>) = addTrackers(*trackers)
}
