/*
 * Holds process-wide settings for the streaming module and lazily builds its network service
 * clients. Callers must run init first: it stores the Application, identifiers and flags,
 * initialises ICNetwork, and then requires AuthConfig to be initialised already. Each lazy service
 * reads app or sessionBaseUrl only on first access and keeps that result, so reading one before
 * init either throws on app or, for sessionService, keeps null.
 */
package com.cysanix.video.stream.core

import android.app.Application
import com.cysanix.auth.AuthConfig
import com.cysanix.network.core.ICNetwork
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.data.session.StreamSessionRepository
import com.cysanix.video.stream.core.service.InCrowdSessionService
import com.cysanix.video.stream.core.service.SessionService
import com.cysanix.video.stream.core.service.StreamDrmService
import com.cysanix.video.stream.core.service.StreamVideoService

object ICStreamVideo {

    internal lateinit var app: Application
    internal lateinit var optaId: String
    internal var requiresLoginOnFreeVideos = false
    internal lateinit var streamPartnerId: String

    private var sessionBaseUrl: String? = null
    /**
     * Stays 0 until init runs, where it defaults to 25.
     */
    internal var limit: Int = 0
    internal var requiresKSessionOnFreeVideos: Boolean = false

    internal var liveStreamRequiresLoginOnlyWhenIsDrm: Boolean = true
    internal var requiresKSessionOnFreeAudio: Boolean = true

    /**
     * Created once on first access and shared by every caller after that.
     */
    internal val sessionRepository by lazy {
        StreamSessionRepository()
    }

    /**
     * Null when no session base URL was passed to [init].
     */
    internal val sessionService: SessionService? by lazy {
        // Because the lazy value is cached, a later init with a base URL does not replace a null
        // that was already read.
        sessionBaseUrl?.let { baseUrl ->
            ICNetwork.getService(baseUrl, SessionService::class.java)
        }
    }

    internal val inCrowdSessionService: InCrowdSessionService by lazy {
        // Resolves the same stream_base_url resource as videoService, so app must be set before
        // either is first read.
        ICNetwork.getService(app.getString(R.string.stream_base_url), InCrowdSessionService::class.java)
    }

    internal val videoService: StreamVideoService by lazy {
        ICNetwork.getService(app.getString(R.string.stream_base_url), StreamVideoService::class.java)
    }

    internal val streamDrmService: StreamDrmService by lazy {
        ICNetwork.getService(
            app.getString(R.string.stream_drm_base_url), StreamDrmService::class.java
        )
    }

    fun init(
        app: Application,
        optaId: String,
        requiresLoginOnFreeVideos: Boolean,
        streamPartnerId: String,
        sessionBaseUrl: String? = null,
        limit: Int = 25,
        liveStreamRequiresLoginOnlyWhenIsDrm: Boolean = true,
        requiresKSessionOnFreeVideos: Boolean = false,
        requiresKSessionOnFreeAudio: Boolean = true
    ) {
        this.app = app
        this.optaId = optaId
        this.requiresLoginOnFreeVideos = requiresLoginOnFreeVideos
        this.streamPartnerId = streamPartnerId
        this.sessionBaseUrl = sessionBaseUrl
        this.limit = limit
        this.liveStreamRequiresLoginOnlyWhenIsDrm = liveStreamRequiresLoginOnlyWhenIsDrm
        ICNetwork.init(app, false)
        this.requiresKSessionOnFreeVideos = requiresKSessionOnFreeVideos
        this.requiresKSessionOnFreeAudio = requiresKSessionOnFreeAudio

        // This check runs after every field is assigned and ICNetwork is initialised, so a failing
        // call still leaves that configuration in place before it throws.
        if (!AuthConfig.isInitialized()) {
            throw UninitializedPropertyAccessException("ICAuth library not initialised.")
        }
    }
}
