/*
 * Builds the one PredictorRepository from the FanScore base URL and client id string resources.
 * init reads AuthenticationProvider.authRepository() at once, so that provider must be set up
 * first. Calling predictorRepository() before init throws.
 */
package com.cysanix.fs.predictor

import android.app.Application
import com.cysanix.fs.auth.AuthenticationProvider
import com.cysanix.fs.common.ui.R
import com.cysanix.fs.predictor.data.PredictorRepository
import com.cysanix.fs.predictor.data.network.PredictorService
import com.cysanix.network.core.ICNetwork

/** Hands out the one predictor repository, on the FanScore service; needs AuthenticationProvider set up. */
object PredictorRepositoryProvider {

    private lateinit var predictorRepository: PredictorRepository

    fun init(app: Application) {
        predictorRepository = PredictorRepository(
            ICNetwork.getService(app.getString(R.string.fanscore_url), PredictorService::class.java),
            AuthenticationProvider.authRepository(),
            app.getString(R.string.fanscore_client_id)
        )
    }

    fun predictorRepository(): PredictorRepository = predictorRepository
}
