/*
 * Routes tracking events through one process-wide channel. Producers call broadcast, which pushes
 * into a serialized PublishProcessor, and consumers subscribe to getProcessor. The static
 * accessors, EventBroadcaster and TrackingManager all hand out the same default instance.
 */
package com.cysanix.tracker.core

import com.cysanix.tracker.core.models.BroadcastTrackingEvent
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * The tracking event channel: events broadcast here reach the subscribers of [getProcessor]
 * (the [tracking] manager). The companion's accessors all return the one default channel.
 */
class ChannelPublishPointManager private constructor() : TrackingBroadcaster {

    /**
     * Serialized so that onNext calls from several threads reach subscribers one at a time. A
     * PublishProcessor replays nothing, so an event broadcast before a subscription is lost to
     * that subscriber.
     */
    private val processor = PublishProcessor.create<BroadcastTrackingEvent>().toSerialized()

    fun getProcessor(): Flowable<BroadcastTrackingEvent> = processor

    override fun broadcast(event: BroadcastTrackingEvent) = processor.onNext(event)

    companion object {
        private val default = ChannelPublishPointManager()

        // Reading this before it is assigned throws UninitializedPropertyAccessException.
        lateinit var tracking: BaseEventsTracker

        @JvmStatic fun getDefault(): ChannelPublishPointManager = default
        @JvmStatic fun get(): ChannelPublishPointManager = default
        @JvmStatic fun instance(): ChannelPublishPointManager = default
        @JvmStatic fun getInstance(): ChannelPublishPointManager = default
        @JvmStatic fun getBroadcaster(): TrackingBroadcaster = default
        @JvmStatic fun getTrackingBroadcaster(): TrackingBroadcaster = default
    }
}

object EventBroadcaster {
    @JvmStatic fun injector(): TrackingBroadcaster = ChannelPublishPointManager.getDefault()
}

object TrackingManager {
    @JvmStatic fun getTrackingManager(): TrackingBroadcaster = ChannelPublishPointManager.getDefault()
}
