/*
 * Only broadcast must be implemented; track, publish and logShare all default to it, so every name
 * sends the event down the same path.
 */
package com.cysanix.tracker.core

import com.cysanix.tracker.core.models.BroadcastShare
import com.cysanix.tracker.core.models.BroadcastTrackingEvent

interface TrackingBroadcaster {
    fun broadcast(event: BroadcastTrackingEvent)

    fun track(event: BroadcastTrackingEvent) = broadcast(event)

    fun publish(event: BroadcastTrackingEvent) = broadcast(event)

    fun logShare(share: BroadcastShare) = broadcast(share)
}
