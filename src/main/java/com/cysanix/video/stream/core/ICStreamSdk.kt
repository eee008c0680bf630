/*
 * Holds the streaming SDK's process-wide settings in one singleton. init stores the application,
 * server IDs and cloud-matrix settings, then raises isInitialised. The services and session
 * repository are built lazily from those settings on first access, so they must not be read before
 * init. Once built, a later init call does not rebuild them. getSdkPlayerFragment checks the flag
 * before creating a player fragment.
 */
package com.cysanix.video.stream.core

import android.app.Application
import com.cysanix.network.core.ICNetwork
import com.cysanix.video.stream.core.data.session.StreamSdkSessionRepository
import com.cysanix.video.stream.core.service.CloudMatrixService
import com.cysanix.video.stream.core.service.SessionService
import com.cysanix.video.stream.ui.video.StreamSdkPlayerFragment

object ICStreamSdk {

    var isInitialised = false
        get() = field

    internal lateinit var app: Application

    internal lateinit var serverUrl: String
    internal lateinit var configId: String
    internal lateinit var partnerId: String

    internal lateinit var cloudMatrixBaseUrl: String
    internal lateinit var cloudMatrixUser: String
    internal lateinit var cloudMatrixKey: String
    internal lateinit var cloudMatrixTarget: String
    internal var cloudMatrixSessionBaseUrl: String? = null

    /**
     * Reads the lateinit cloudMatrixBaseUrl when first used, so touching this before init throws
     * UninitializedPropertyAccessException.
     */
    internal val cloudMatrixService: CloudMatrixService by lazy {
        ICNetwork.getService(
            cloudMatrixBaseUrl,
            CloudMatrixService::class.java
        )
    }

    /**
     * Forces sessionService, so the repository may be built with null when no session base URL was
     * supplied.
     */
    internal val sessionRepository: StreamSdkSessionRepository by lazy {
        StreamSdkSessionRepository(sessionService)
    }

    // Null when no session base URL was given to init.
    val sessionService: SessionService? by lazy {
        cloudMatrixSessionBaseUrl?.let {
            ICNetwork.getService(
                it,
                SessionService::class.java
            )
        }
    }

    fun init(
        app: Application,
        serverUrl: String,
        configId: String,
        partnerId: String,
        cloudMatrixBaseUrl: String,
        cloudMatrixUser: String,
        cloudMatrixKey: String,
        cloudMatrixTarget: String,
        cloudMatrixSessionBaseUrl: String? = null
    ) {
        this.app = app
        this.serverUrl = serverUrl
        this.configId = configId
        this.partnerId = partnerId
        this.cloudMatrixBaseUrl = cloudMatrixBaseUrl
        this.cloudMatrixUser = cloudMatrixUser
        this.cloudMatrixKey = cloudMatrixKey
        this.cloudMatrixTarget = cloudMatrixTarget
        this.cloudMatrixSessionBaseUrl = cloudMatrixSessionBaseUrl
        // Set only after every field is assigned, so the flag is never true while a lateinit field
        // is still empty.
        isInitialised = true
    }

    fun getSdkPlayerFragment(
        entryId: String, isLive: Boolean, izSession: String?, contentName: String?, kSession: String?
    ): StreamSdkPlayerFragment {
        // Throws the same exception type that reading an unset lateinit field would.
        if (!isInitialised) {
            throw UninitializedPropertyAccessException("ICStreamSdk library not initialised.")
        }
        return StreamSdkPlayerFragment.newInstance(
            entryId, isLive, izSession, contentName, kSession
        )
    }
}
