package com.cysanix.football.data.commentary

/** Posted on the bus by the live audio services: the commentary has started. */
class LiveAudioStartedEvent

/** Posted on the bus by the live audio services: there is no stream to play. */
class LiveAudioNoStreamEvent

/** Posted on the bus by the live audio services: the user's subscription does not cover the stream. */
class LiveAudioNoSubscriptionEvent
