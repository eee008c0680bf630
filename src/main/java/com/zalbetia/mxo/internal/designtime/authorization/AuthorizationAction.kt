/*
 * Defines the set of authorization events as immutable values: manual login, auto-login, updates
 * to credentials or access token, and reading and persisting remember-me credentials. Most
 * operations come as a Start, Success and Failure trio, and each failure carries a SystemCode.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * Being sealed, a `when` over these actions can be exhaustive without an else branch.
 */
internal sealed class AuthorizationAction {
    /**
     * The credentials are nullable, so this action can also carry their absence.
     */
    data class UpdateClientCredentials(
        val clientCredentials: ClientCredentials?
    ) : AuthorizationAction()

    data class PerformLoginStart(
        val clientCredentials: ClientCredentials,
        val rememberMe: Boolean
    ) : AuthorizationAction()

    data class PerformLoginSuccess(
        val authenticationAccessToken: AuthToken,
        val clientCredentials: ClientCredentials,
        val rememberMe: Boolean
    ) : AuthorizationAction()

    /**
     * Only systemCode is required; throwable and resultCode default to null.
     */
    data class PerformLoginFailure(
        val systemCode: SystemCode,
        val throwable: Throwable? = null,
        val resultCode: Int? = null
    ) : AuthorizationAction()

    object AutoLoginStart : AuthorizationAction()

    data class AutoLoginSuccess(
        val authenticationAccessToken: AuthToken
    ) : AuthorizationAction()

    data class AutoLoginFailure(
        val systemCode: SystemCode,
        val throwable: Throwable? = null,
        val resultCode: Int? = null
    ) : AuthorizationAction()

    /**
     * A null token is accepted here.
     */
    data class UpdateAuthenticationAccessToken(
        val authenticationAccessToken: AuthToken?
    ) : AuthorizationAction()

    object FetchRememberMeCredentialsStart : AuthorizationAction()

    data class FetchRememberMeCredentialsSuccess(
        val rememberMe: Boolean,
        val clientCredentials: ClientCredentials?
    ) : AuthorizationAction()

    data class FetchRememberMeCredentialsFailure(
        val systemCode: SystemCode,
        val throwable: Throwable? = null
    ) : AuthorizationAction()

    /**
     * Holds the same three fields as PerformLoginSuccess, so a success can be passed on unchanged.
     */
    data class PersistRememberMeCredentials(
        val authenticationAccessToken: AuthToken,
        val clientCredentials: ClientCredentials,
        val rememberMe: Boolean
    ) : AuthorizationAction()

    object PersistRememberMeCredentialsSuccess : AuthorizationAction()

    /**
     * Unlike the other failures, throwable has no default and must be given, even as null.
     */
    data class PersistRememberMeCredentialsFailure(
        val systemCode: SystemCode,
        val throwable: Throwable?
    ) : AuthorizationAction()

    object ClearLoginError : AuthorizationAction()
}
