/*
 * Derives authorization values from the shared ThunderheadState through a chain of selectors. A
 * single root selector pulls the authorization slice, and each field selector reads one value from
 * it, turning a missing slice or flag into false for Boolean results and null otherwise. The
 * access-token selector feeds both the header string and the authenticated flag. Those then
 * combine with configuration validity, preview mode, remember-me, prior manual login and the
 * automatic-login flag to decide whether automatic login may be attempted.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.sdkModeIsInPreview
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * A null state yields a null slice, so every selector built on this one falls back to its default
 * value.
 */
private val root: Selector<ThunderheadState, AuthorizationState?> = Selector { state -> state?.getAuthorizationState() }

public val selectAuthorizationRememberMe: Selector<ThunderheadState, Boolean> =
    createSafeSelector(root) { it?.rememberMe == true }

internal val selectAuthorizationAuthenticationAccessToken: Selector<ThunderheadState, AuthToken?> =
    createUnsafeSelector(root) { it?.authenticationAccessToken }

internal val selectAuthorizationClientCredentials: Selector<ThunderheadState, ClientCredentials?> =
    createUnsafeSelector(root) { it?.clientCredentials }

public val selectAuthorizationHasManuallyAuthenticatedOnce: Selector<ThunderheadState, Boolean> =
    createSafeSelector(root) { it?.hasManuallyAuthenticatedOnce == true }

internal val selectAuthorizationAuthenticationResultCode: Selector<ThunderheadState, Int?> =
    createUnsafeSelector(root) { it?.resultCode }

/**
 * Reads the automatic-login flag, and counts an absent slice or flag as false.
 */
public val selectAuthorizationIsAuthenticating: Selector<ThunderheadState, Boolean> =
    createSafeSelector(root) { it?.isLoggingInAutomatically ?: false }

internal val selectAuthorizationAuthenticationSystemCode: Selector<ThunderheadState, SystemCode?> =
    createUnsafeSelector(root) { it?.systemCode }

public val selectAuthorizationAuthenticationError: Selector<ThunderheadState, Throwable?> =
    createUnsafeSelector(root) { it?.throwable }

public val authorizationAccessTokenHeader: Selector<ThunderheadState, String> =
    createSafeSelector(selectAuthorizationAuthenticationAccessToken) {
        // A token with type Bearer and value abc gives "Bearer abc", and no token gives an empty
        // string.
        it?.run { "$tokenType $accessToken" }.orEmpty()
    }

public val authorizationIsAuthenticated: Selector<ThunderheadState, Boolean> =
    createSafeSelector(selectAuthorizationAuthenticationAccessToken) { token ->
        token != null
    }

internal val authorizationCanAttemptAutoLogin: Selector<ThunderheadState, Boolean> =
    createSafeSelector(
        configurationIsValid,
        authorizationIsAuthenticated,
        selectAuthorizationHasManuallyAuthenticatedOnce,
        selectAuthorizationRememberMe,
        sdkModeIsInPreview,
        selectAuthorizationIsAuthenticating,
    ) { configurationIsValid, isAuthenticated, hasAuthenticatedOnce, rememberMe, isInPreview, isAuthenticating ->
        if (isAuthenticated.not()) {
            // Without a token, automatic login needs preview mode and no login already running.
            configurationIsValid && hasAuthenticatedOnce && rememberMe && isInPreview && isAuthenticating.not()
        } else {
            // With a token, preview mode is ignored and a login must already be running.
            configurationIsValid && hasAuthenticatedOnce && rememberMe && isAuthenticating
        }
    }
