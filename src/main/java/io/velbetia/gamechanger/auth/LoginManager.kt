/*
 * Creates the build's login method once and hands that same instance to every screen, so the
 * session and entitlements it holds stay the same between them. The first getAuthMethod call
 * builds the method from the configured name. Every call then attaches the most recent listener
 * set by setCallback. Call setCallback before getAuthMethod for the listener to reach the method.
 */
package io.velbetia.gamechanger.auth

import android.content.Context
import io.velbetia.gamechanger.BuildConfig
import io.velbetia.gamechanger.auth.cognito_native.CognitoAuth
import io.velbetia.gamechanger.auth.pulse.PulseAuth
import io.velbetia.gamechanger.auth.sports_alliance.SportsAllianceAuth
import io.velbetia.gamechanger.auth.stream_amg.BrivoLixAuth
import io.velbetia.gamechanger.auth.uz_cognito.UZCognitoAuth

/**
 * Holds the one login method of the build, picked by BuildConfig.APP_LOGIN_METHOD, so its
 * session and entitlements stay known between screens. An unknown name gets the base
 * AuthMethod, which has no user.
 */
object LoginManager {

    /**
     * Once created, this is never reset in this object, so the method stays the same for the life
     * of the process.
     */
    private var authMethod: AuthMethod? = null
    private var authListener: AuthListener? = null

    interface AuthListener {
        fun fetchKSession(kSession: String, entryId: String)
        fun errorKSession(error: String)
    }

    /**
     * The listener is handed to the login method on every getAuthMethod call after this one.
     */
    fun setCallback(listener: AuthListener): LoginManager {
        authListener = listener
        return this
    }

    fun getAuthMethod(context: Context): AuthMethod {
        // The application context is used when there is one, so the cached method does not keep
        // the first caller's Activity alive; otherwise the given context is used.
        val method = authMethod ?: createAuthMethod(context.applicationContext ?: context).also { authMethod = it }
        // The listener is reassigned on every call, including calls made on the cached instance.
        method.callback = authListener
        return method
    }

    /**
     * The names must match exactly, case included; a name such as "pulse" in lower case falls
     * through to the base AuthMethod.
     */
    private fun createAuthMethod(context: Context, method: String = BuildConfig.APP_LOGIN_METHOD): AuthMethod = when (method) {
        "SPORTS_ALLIANCE_SSO" -> SportsAllianceAuth(context)
        "PULSE" -> PulseAuth(context)
        "COGNITO_NATIVE" -> CognitoAuth(context)
        "UZ_COGNITO" -> UZCognitoAuth(context)
        "STREAM_AMG" -> BrivoLixAuth(context)
        else -> AuthMethod(context)
    }
}
