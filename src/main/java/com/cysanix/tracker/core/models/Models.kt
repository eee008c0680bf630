/*
 * Declares the values the trackers take. Immutable data classes describe screens, links,
 * notifications, network responses and prediction questions, and mutable Broadcast classes are the
 * BroadcastTrackingEvents sent through a TrackingBroadcaster.
 */
package com.cysanix.tracker.core.models

import android.app.Activity

/**
 * screenClass defaults to null; SnowplowSubscriber sends it as the screen view type.
 */
data class Screen(val name: String, val screenClass: String? = null)

/**
 * Every field may be null; SnowplowSubscriber sends only type, id and answer.
 */
data class Question(
    val type: String?,
    val id: String?,
    val startDate: String?,
    val expiryDate: String?,
    val text: String?,
    val homeTeamId: String?,
    val homeTeamName: String?,
    val awayTeamId: String?,
    val awayTeamName: String?,
    val answer: String?
)

data class WebLink(val url: String, val title: String? = null)

data class DeepLink(val url: String)

data class Notification(val id: String?, val title: String?, val body: String?, val launchUrl: String?)

/**
 * SnowplowSubscriber sends code as the action and durationMs as the value, so 404 and 120 become
 * action "404" and value 120.0.
 */
data class NetworkResponse(val url: String, val code: Int, val durationMs: Long)

/**
 * The Broadcast classes are plain classes with var fields, so they compare by identity and can be
 * changed after they are built.
 */
class BroadcastScreenView(var screen: Screen?, var screenDuration: Int?, var activity: Activity? = null) :
    BroadcastTrackingEvent

class BroadcastShare(var name: String, var target: String, var contentDescription: String, var contentId: String) :
    BroadcastTrackingEvent

class BroadcastEvent(var category: String, var action: String, var label: String, var property: String, var value: Double) :
    BroadcastTrackingEvent

class BroadcastFanScoreEvent(var category: String, var action: String, var label: String) :
    BroadcastTrackingEvent

class BroadcastAudioVisual(
    var contentId: String,
    var contentProvider: String?,
    var contentName: String?,
    var contentType: String,
    var contentLength: Long?,
    var startTimestamp: String,
    var endTimestamp: String,
    var contentStartTime: Long?,
    var contentEndTime: Long?
) : BroadcastTrackingEvent

class BroadcastPollVote(
    var pollType: String,
    var pollId: String,
    var pollOpeningDate: String,
    var pollClosingDate: String,
    var userSelectionId: String,
    var userSelectionDescription: String,
    var currentUserSelectionPercentage: Int,
    var fixtureId: String,
    var fixtureHomeTeamId: String,
    var fixtureHomeTeam: String,
    var fixtureAwayTeamId: String,
    var fixtureAwayTeam: String
) : BroadcastTrackingEvent
