/*
 * Pairs a status string with the IncrowdIsLive payload of the reply.
 */
package com.cysanix.football.data.videos.model

open class IncrowdIsLiveResponse(
        val status: String,
        val data: IncrowdIsLive
)
