/*
 * Stand-in for InCrowd's ICAuth library (com.cysanix.auth.AuthConfig), not the real library: no
 * registry serves it. It keeps the settings it is given and answers signed out: getToken() fails.
 */
package com.cysanix.auth

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.cysanix.auth.common.TokenType
import com.cysanix.auth.providers.ICAuthProvider
import com.cysanix.auth.social.ICAuthSocialProvider
import io.reactivex.Single

object AuthConfig {
    private var preferences: SharedPreferences? = null

    @JvmStatic
    fun init(app: Application, providers: Map<ICAuthProvider, List<ICAuthSocialProvider>>, teamId: String, uuid: String) {
        preferences = app.getSharedPreferences("ic_auth", Context.MODE_PRIVATE)
    }

    @JvmStatic fun isInitialized(): Boolean = preferences != null

    @JvmStatic fun getToken(): Single<String> = Single.error(IllegalStateException("Not signed in"))

    @JvmStatic fun getTokenType(): TokenType = TokenType.SESSION_ID

    @JvmStatic fun getPreference(key: String): String? = preferences?.getString(key, null)

    @JvmStatic fun putString(key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }
}
