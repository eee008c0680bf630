/*
 * Sends every EventsTracker call to Snowplow. Screen views become ScreenView events, and every
 * other call goes through structured, which maps the call's fields onto category, action, label,
 * property and value. Every event carries the same contexts list. The underlying tracker comes
 * from the companion's tracker function, so all subscribers in a process share it.
 */
package com.cysanix.tracker.snowplow

import android.app.Activity
import android.content.Context
import com.cysanix.tracker.core.EventsTracker
import com.cysanix.tracker.core.models.DeepLink
import com.cysanix.tracker.core.models.NetworkResponse
import com.cysanix.tracker.core.models.Notification
import com.cysanix.tracker.core.models.Question
import com.cysanix.tracker.core.models.Screen
import com.cysanix.tracker.core.models.WebLink
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Subject
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.events.ScreenView
import com.snowplowanalytics.snowplow.tracker.events.Structured
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

/**
 * Sends every tracked event to the Snowplow collector at [emitterUri] as [appId], with [contexts]
 * attached and the install's [uuid] as the user id.
 */
class SnowplowSubscriber(
    context: Context,
    emitterUri: String,
    appId: String,
    private val contexts: List<SelfDescribingJson>,
    uuid: String
) : EventsTracker {

    private val tracker = tracker(context, emitterUri, appId).also { it.subject.setUserId(uuid) }

    /**
     * A null label, property or value is passed on as null, so calls with fewer fields leave those
     * slots empty in the event.
     */
    private fun structured(category: String, action: String, label: String?, property: String? = null, value: Double? = null) =
        tracker.track(Structured.builder().category(category).action(action).label(label).property(property).value(value)
            .customContext(contexts).build())

    override fun screenView(screen: Screen?, screenDuration: Int?, activity: Activity?) {
        // A null screen sends nothing; name and screenClass become the event's name and type.
        screen?.let { tracker.track(ScreenView.builder().name(it.name).type(it.screenClass).customContext(contexts).build()) }
    }

    /**
     * For example, a 404 from /v1/wallet/user that took 120 ms becomes category Network, action
     * "404", the url as label and value 120.0.
     */
    override fun networkResponse(response: NetworkResponse) =
        structured("Network", response.code.toString(), response.url, null, response.durationMs.toDouble())

    /**
     * The notification id is the label and launchUrl the property.
     */
    override fun notificationOpened(notification: Notification) =
        structured("Notification", "Opened", notification.id, notification.launchUrl)

    override fun deepLink(deepLink: DeepLink) = structured("Deep Link", "Opened", deepLink.url)

    override fun webLink(webLink: WebLink) = structured("Web Link", "Opened", webLink.url, webLink.title)

    /**
     * The share name becomes the action, contentId the label and target the property.
     */
    override fun share(name: String, target: String, contentDescription: String, contentId: String) =
        structured("Share", name, contentId, target)

    /**
     * contentType becomes the action, contentId the label, contentName the property and
     * contentLength the value; a null length sends no value.
     */
    override fun audioVisual(contentId: String, contentProvider: String?, contentName: String?, contentType: String, contentLength: Long?, startTimestamp: String, endTimestamp: String, contentStartTime: Long?, contentEndTime: Long?) =
        structured("Audio Visual", contentType, contentId, contentName, contentLength?.toDouble())

    override fun prediction(question: Question?) {
        // A null question sends nothing; a null type still sends the event, with an empty action.
        question?.let { structured("Prediction", it.type ?: "", it.id, it.answer) }
    }

    override fun event(category: String, action: String, label: String) = structured(category, action, label)

    override fun event(category: String, action: String, label: String, property: String, value: Double) =
        structured(category, action, label, property, value)

    /**
     * pollType is the action, pollId the label and userSelectionId the property, and a 62 percent
     * selection becomes value 62.0.
     */
    override fun pollVote(pollType: String, pollId: String, pollOpeningDate: String, pollClosingDate: String, userSelectionId: String, userSelectionDescription: String, currentUserSelectionPercentage: Int, fixtureId: String, fixtureHomeTeamId: String, fixtureHomeTeam: String, fixtureAwayTeamId: String, fixtureAwayTeam: String) =
        structured("Poll", pollType, pollId, userSelectionId, currentUserSelectionPercentage.toDouble())

    /**
     * The emitter posts to emitterUri, the tracker uses a fixed namespace and appId, and the
     * subject is built from the context.
     */
    companion object {
        /**
         * The process's one Snowplow tracker: the first call sets it up, later calls get that one. Crashes are left
         * to the crash reporter.
         */
        fun tracker(context: Context, emitterUri: String, appId: String): Tracker = Tracker.init(
            Tracker.TrackerBuilder(Emitter.EmitterBuilder(emitterUri, context).build(), "cysanix", appId, context)
                .subject(Subject.SubjectBuilder().context(context).build())
                .applicationCrash(false)
                .build())
    }
}
