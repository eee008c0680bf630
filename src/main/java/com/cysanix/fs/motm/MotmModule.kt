/*
 * Creates the Man of the Match repository on the first request and reuses it afterwards.
 */
package com.cysanix.fs.motm

import com.cysanix.fs.motm.data.motm.MotmRepository
import com.cysanix.fs.motm.data.motm.network.MotmService
import com.cysanix.fs.motm.ui.R
import com.cysanix.network.core.ICNetwork

/**
 * Hands out the one Man of the Match repository, on the service at R.string.fanscore_motm_url.
 */
object MotmModule {

    /**
     * lazy delays reading FanScoreMotm until first use; if building throws, the next access tries
     * again.
     */
    private val motmRepository by lazy {
        MotmRepository(
            ICNetwork.getService(FanScoreMotm.app.getString(R.string.fanscore_motm_url), MotmService::class.java),
            FanScoreMotm.clientId
        )
    }

    fun motmRepository(): MotmRepository = motmRepository
}
