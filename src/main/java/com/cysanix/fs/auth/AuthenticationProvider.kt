/*
 * Builds the FanScore token repository from the app's configured URL and client id, and serves it
 * to every caller.
 */
package com.cysanix.fs.auth

import android.app.Application
import com.cysanix.fs.common.ui.R
import com.cysanix.fs.auth.data.AuthRepository
import com.cysanix.fs.auth.data.AuthService
import com.cysanix.fs.auth.data.TokenAuthRepository
import com.cysanix.network.core.ICNetwork

/** Hands out the one FanScore account repository. */
object AuthenticationProvider {

    private lateinit var authRepository: AuthRepository

    /**
     * Calling this again replaces the repository, while earlier callers keep the instance they
     * already got.
     */
    fun init(app: Application) {
        authRepository = TokenAuthRepository(
            app,
            ICNetwork.getService(app.getString(R.string.fanscore_url), AuthService::class.java),
            app.getString(R.string.fanscore_client_id)
        )
    }

    /**
     * Throws UninitializedPropertyAccessException if init has not run first.
     */
    fun authRepository(): AuthRepository = authRepository
}
