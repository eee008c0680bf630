/*
 * The contract behind the sign-in form and FanScoreAuth; it returns Rx types so callers choose the
 * threads.
 */
package com.cysanix.fs.auth.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The FanScore account: sign-in state, registration and the auth token for FanScore calls.
 */
interface AuthRepository {

    /**
     * Emits the full Authorization header value, which resendConfirmEmail sends as is.
     */
    fun getAuthToken(): Observable<String>

    fun register(email: String, password: String): Completable

    /** Signs in with email and password, storing the tokens it gets. */
    fun login(email: String, password: String): Completable

    /**
     * Needs a signed-in token, because the resend request is authorized.
     */
    fun resendConfirmEmail(): Completable

    /** Renews the stored sign-in from its refresh token, asking the user nothing; fails without one. */
    fun refreshLogin(): Completable

    /**
     * Emits the current signed-in state first, then every change.
     */
    fun observeSignedIn(): Observable<Boolean>

    /** The signed-in state; its value is the current one. */
    fun isLoggedIn(): BehaviorSubject<Boolean>
}
