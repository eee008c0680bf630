/*
 * Marker type with no members, giving the wrapper event classes one shared type.
 */
package com.cysanix.tracker.core.models

interface BroadcastTrackingEvent
