package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * The design-time login state: the token and credentials of the signed-in user, the remember-me
 * choice, the login progress flags and the last login error.
 */
internal data class AuthorizationState(
    val authenticationAccessToken: AuthToken? = null,
    val clientCredentials: ClientCredentials? = null,
    val rememberMe: Boolean = false,
    val hasManuallyAuthenticatedOnce: Boolean = false,
    val isLoggingIn: Boolean = false,
    val isLoggingInAutomatically: Boolean = false,
    val systemCode: SystemCode? = null,
    val throwable: Throwable? = null,
    val resultCode: Int? = null
)
