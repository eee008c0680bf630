/*
 * The tokens stored in shared preferences decide the signed-in state. getAuthToken and
 * refreshLogin re-read them on each subscription, and a BehaviorSubject mirrors whether any are
 * stored. Login and refresh save the new tokens before pushing true, so a listener reacting to the
 * change already finds them.
 */
package com.cysanix.fs.auth.data

import android.content.Context
import com.cysanix.fs.auth.data.model.TokenResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The account of the stored FanScore sign-in (TokenResponse in shared preferences): signed in while
 * a token is stored, and its token sent as "Bearer <token>".
 */
internal class TokenAuthRepository(
    private val context: Context,
    private val authService: AuthService,
    private val clientId: String
) : AuthRepository {

    /**
     * Seeded from storage at construction, so a process that restarts with saved tokens starts
     * signed in.
     */
    private val signedIn = BehaviorSubject.createDefault(TokenResponse.fromSharedPrefences(context) != null)

    /**
     * defer reads the preferences at subscribe time rather than when the Observable is built, so
     * it picks up tokens saved later.
     */
    override fun getAuthToken(): Observable<String> = Observable.defer {
        val token = TokenResponse.fromSharedPrefences(context)
        if (token == null) Observable.error(IllegalStateException("Not signed in to FanScore"))
        else Observable.just("Bearer ${token.accessToken}")
    }

    override fun register(email: String, password: String): Completable =
        authService.register(clientId, AuthService.RegisterBody(email, password))

    override fun login(email: String, password: String): Completable =
        authService.login(clientId, AuthService.LoginBody(email, password))
            .doOnSuccess { it.save(context); signedIn.onNext(true) }.ignoreElement()

    override fun resendConfirmEmail(): Completable =
        getAuthToken().flatMapCompletable { authService.resendConfirmEmail(it, clientId) }

    override fun refreshLogin(): Completable = Completable.defer {
        val refreshToken = TokenResponse.fromSharedPrefences(context)?.refreshToken
        if (refreshToken == null) Completable.error(IllegalStateException("No FanScore sign-in to renew"))
        else authService.refreshToken(clientId, AuthService.RefreshBody(refreshToken))
            .doOnSuccess { it.save(context); signedIn.onNext(true) }.ignoreElement()
    }

    /**
     * observeSignedIn and isLoggedIn hand out the same subject, so each sees the other's updates.
     */
    override fun observeSignedIn(): Observable<Boolean> = signedIn

    override fun isLoggedIn(): BehaviorSubject<Boolean> = signedIn
}
