/*
 * Builds the one ProfileRepository against the FanScore base URL, using the AuthRepository handed
 * in. Reading profileRepository() before init throws.
 */
package com.cysanix.fs.profile

import android.app.Application
import com.cysanix.fs.auth.data.AuthRepository
import com.cysanix.fs.common.ui.R
import com.cysanix.fs.profile.data.ProfileRepository
import com.cysanix.fs.profile.data.ProfileService
import com.cysanix.network.core.ICNetwork

/** Hands out the one profile repository, signed in through the given account. */
object UserProfileProvider {

    private lateinit var profileRepository: ProfileRepository

    fun init(app: Application, authRepository: AuthRepository) {
        // Calling init again replaces the repository; code holding the old one keeps it.
        profileRepository = ProfileRepository(
            ICNetwork.getService(app.getString(R.string.fanscore_url), ProfileService::class.java), authRepository)
    }

    fun profileRepository(): ProfileRepository = profileRepository
}
