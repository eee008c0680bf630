/*
 * Suspend lookup of an entry's playback details, returned as a Flow.
 */
package com.brivolix.api.player

import kotlinx.coroutines.flow.Flow

interface PlaybackAPI {
    suspend fun getVideoDetails(
        entryId: String,
        authorizationToken: String,
        userAgent: String
    ): Flow<PlaybackResponseModel>
}
