/*
 * A singleton front that forwards sign-in queries and silent renewal to the repository held by
 * AuthenticationProvider; init must run before either call.
 */
package com.cysanix.fs.auth

import android.app.Application
import io.reactivex.Completable
import io.reactivex.Observable

/** The FanScore sign-in, set up by the app's Application: the account of AuthenticationProvider. */
class FanScoreAuth private constructor() {

    /** The signed-in state now, then every change. */
    fun isUserSignedIn(): Observable<Boolean> = AuthenticationProvider.authRepository().observeSignedIn()

    /** Signs in again without asking the user, from what the last sign-in stored. */
    fun attemptSilentLogin(): Completable = AuthenticationProvider.authRepository().refreshLogin()

    companion object {
        // Holds no state, so one shared instance serves all callers.
        private val instance = FanScoreAuth()

        fun init(app: Application) = AuthenticationProvider.init(app)

        fun getInstance(): FanScoreAuth = instance
    }
}
