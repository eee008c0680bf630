/*
 * Holds one stream's identity, URL and DRM address, and gathers the values needed to request and
 * play it: the customer id preference and its Base64 form, a timestamp, a user agent, and auth
 * token data. getSession fetches a session string but does not store it. Once a caller sets
 * kSession, streamUrlFinal returns the URL with that session appended.
 */
package com.cysanix.video.stream.core.data.video

import android.util.Base64
import com.cysanix.auth.AuthConfig
import com.cysanix.auth.common.TokenType
import com.cysanix.video.stream.core.ICStreamVideo
import io.reactivex.Single
import java.nio.charset.Charset

class StreamVideoRepository(
    val streamId: String,
    val streamUrl: String,
    val isLive: Boolean,
    val isFree: Boolean,
    val drmUrl: String?
) {
    /**
     * Read once when the object is built; empty when the preference is missing.
     */
    val izSession = AuthConfig.getPreference("prefCustomerId") ?: ""
    var kSession: String? = null

    // Adds the session as the "ks" query parameter once one is known
    val streamUrlFinal: String
        get() =
            if (kSession != null) {
                "$streamUrl?ks=$kSession"
            } else {
                streamUrl
            }

    /**
     * Base64.DEFAULT wraps lines, so the result ends with a newline.
     */
    fun getEncodedIzSession(): String =
        String(
            Base64.encode(
                this.izSession.toByteArray(Charset.forName("UTF-8")),
                Base64.DEFAULT
            )
        )

    fun getCurrentTime(): String = System.currentTimeMillis().toString()

    fun isDrmVideo(): Boolean = !drmUrl.isNullOrEmpty()

    val requiresLoginOnFreeVideos = ICStreamVideo.requiresLoginOnFreeVideos

    /**
     * Passes the shared optaId and this streamId to the shared session repository; an empty token
     * and null type are sent unless given.
     */
    fun getSession(
        token: String = "",
        tokenType: TokenType? = null
    ): Single<String> {
        val sessionRepository = ICStreamVideo.sessionRepository
        val optaId = ICStreamVideo.optaId
        return sessionRepository.getSession(optaId, streamId, token, tokenType)
    }

    fun getToken(): Single<String> = AuthConfig.getToken()

    fun getTokenType(): TokenType = AuthConfig.getTokenType()

    fun getFakePlayerName() = "sample-stream-player"

    fun getUserAgent(): String {
        // Removes every semicolon from the system agent and adds "/ver/", so "Dalvik/2.1.0 (Linux;
        // U)" becomes "Dalvik/2.1.0 (Linux U)/ver/"; empty when the property is unset.
        val drmUa = System.getProperty("http.agent")?.replace(";", "", false)?.let { "$it/ver/" }
        return drmUa ?: ""
    }
}
