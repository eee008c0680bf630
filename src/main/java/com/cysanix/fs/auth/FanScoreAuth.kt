package com.cysanix.fs.auth

import android.app.Application
import io.reactivex.Observable

/** The FanScore sign-in, set up by the app's Application: the account of AuthenticationProvider. */
class FanScoreAuth private constructor() {

    /** The signed-in state now, then every change. */
    fun isUserSignedIn(): Observable<Boolean> = AuthenticationProvider.authRepository().observeSignedIn()

    companion object {
        private val instance = FanScoreAuth()

        fun init(app: Application) = AuthenticationProvider.init(app)

        fun getInstance(): FanScoreAuth = instance
    }
}
