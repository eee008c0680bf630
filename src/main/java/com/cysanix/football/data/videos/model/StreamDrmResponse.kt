package com.cysanix.football.data.videos.model

/** A live stream's state for a session: stats false while it is blacked out, status true while it is on air. */
class StreamDrmResponse(val stats: Boolean, val status: Boolean)
