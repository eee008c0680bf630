package com.cysanix.football.data.videos.model

/** A Kaltura session (ks) for an entry, the player's izsession and whether the user is entitled to it. */
class StreamKSessionResponse(val ksession: String?, val izsession: String?, val entitled: Boolean?)
