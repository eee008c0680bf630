/*
 * Wraps each tracking call in its broadcast model and hands it to a single TrackingBroadcaster,
 * the default channel unless another is passed to the constructor. Events always carry a value of
 * 0.0, and plain events an empty property.
 */
package com.cysanix.football.data.tracking

import com.cysanix.tracker.core.ChannelPublishPointManager
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.models.BroadcastEvent
import com.cysanix.tracker.core.models.BroadcastNotificationOpened
import com.cysanix.tracker.core.models.BroadcastWebLink
import com.cysanix.tracker.core.models.Notification
import com.cysanix.tracker.core.models.WebLink

/** Sends the football screens' events to the tracking channel, whose subscribers report them. */
class TrackingService(private val trackingBroadcaster: TrackingBroadcaster = ChannelPublishPointManager.getDefault()) {

    fun trackEvent(category: String, action: String, label: String) {
        trackingBroadcaster.broadcast(BroadcastEvent(category, action, label, "", 0.0))
    }

    /** The video's id is the label and its title, where there is one, the property. */
    fun trackVideoEvent(category: String, action: String, videoId: String, title: String?) {
        // A null title becomes an empty string, the same property trackEvent always sends.
        trackingBroadcaster.broadcast(BroadcastEvent(category, action, videoId, title ?: "", 0.0))
    }

    fun trackNotification(id: String, title: String, body: String, launchUrl: String) {
        trackingBroadcaster.broadcast(BroadcastNotificationOpened(Notification(id, title, body, launchUrl)))
    }

    fun trackWebLink(webLink: WebLink) {
        trackingBroadcaster.broadcast(BroadcastWebLink(webLink))
    }
}
