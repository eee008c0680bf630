/*
 * Saves and reloads the two tokens under fixed keys in a private preferences file; save and
 * fromSharedPrefences must agree on those keys.
 */
package com.cysanix.fs.auth.data.model

import android.content.Context

/**
 * The FanScore sign-in's tokens, kept in the app's shared preferences while the user is signed in.
 */
class TokenResponse(val accessToken: String, val refreshToken: String?) {

    fun save(context: Context) {
        // apply writes to disk later but updates the in-memory preferences at once, so a read
        // straight after sees the new tokens; a null refresh token removes its key.
        prefs(context).edit().putString(ACCESS, accessToken).putString(REFRESH, refreshToken).apply()
    }

    companion object {
        private const val ACCESS = "access_token"
        private const val REFRESH = "refresh_token"

        private fun prefs(context: Context) = context.getSharedPreferences("fanscore_auth", Context.MODE_PRIVATE)

        /** The stored tokens, or null when nobody is signed in. */
        fun fromSharedPrefences(context: Context): TokenResponse? =
            prefs(context).getString(ACCESS, null)?.let { TokenResponse(it, prefs(context).getString(REFRESH, null)) }
    }
}
