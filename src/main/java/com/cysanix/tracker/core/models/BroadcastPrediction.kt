/*
 * Wraps a Question as a BroadcastTrackingEvent; the held question can be reassigned.
 */
package com.cysanix.tracker.core.models

class BroadcastPrediction(var question: Question) :
    BroadcastTrackingEvent
