/*
 * Wraps a NetworkResponse as a BroadcastTrackingEvent; the held response can be reassigned.
 */
package com.cysanix.tracker.core.models

class BroadcastNetworkResponse(var response: NetworkResponse) :
    BroadcastTrackingEvent
