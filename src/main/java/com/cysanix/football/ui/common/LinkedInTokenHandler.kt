/*
 * Checks the LinkedIn player token stored in SharedPreferences. isEnabled requires both the
 * has_linked_in resource flag and a saved provider preference equal to LinkedIn's value.
 * ensureTokenIsValid reads and checks the token anew on each subscription.
 */
package com.cysanix.football.ui.common

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.cysanix.auth.AuthConfig
import com.cysanix.auth.common.JwtUtils
import com.cysanix.auth.social.ICAuthSocialProvider
import io.reactivex.Single
import uk.co.tallevel.fli.huddersfield.R

/** The player token of users signed in with LinkedIn, who need a valid one before a video session. */
class LinkedInTokenHandler(private val context: Context, private val sharedPreferences: SharedPreferences) {

    fun isEnabled(): Boolean = context.resources.getBoolean(R.bool.has_linked_in) &&
            AuthConfig.getPreference("prefProvider") == ICAuthSocialProvider.LINKEDIN.value

    /** Emits the saved player token while it is valid; otherwise asks for a new one, as the audio service does, and fails. */
    fun ensureTokenIsValid(): Single<String> = Single.fromCallable {
        // getString may return null, so a missing token becomes an empty string before it reaches
        // JwtUtils.isValid.
        val playerJwt = sharedPreferences.getString("player_jwt", "") ?: ""
        if (!JwtUtils.isValid(playerJwt)) {
            // The broadcast goes out before the throw, and fromCallable delivers the exception to
            // subscribers as onError.
            context.sendBroadcast(Intent("linkedIn_token_request"))
            throw IllegalStateException("The LinkedIn player token has expired")
        }
        playerJwt
    }
}
