/*
 * Passes a player session string straight to the stream service and returns its stream-state
 * Observable, adding no caching, threading or error handling.
 */
package com.cysanix.football.data.videos

import com.cysanix.football.data.videos.model.StreamDrmResponse
import com.cysanix.football.data.videos.stream.StreamService
import rx.Observable

/** The blackout state of the live stream a player session watches. */
class StreamDrmRepo(private val streamService: StreamService) {

    fun getStreamDrm(izSession: String): Observable<StreamDrmResponse> = streamService.streamDrm(izSession)
}
