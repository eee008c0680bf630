/*
 * Resolves a playback session string for a video, either through the optional session service or
 * through the InCrowd session service. A call with no token and no token type goes straight to
 * InCrowd. Otherwise the session service is used when present, and InCrowd is used when it is
 * null. Successful session-service responses store the customer id in preferences, or an empty
 * string when none is given. InCrowd HTTP errors become an invalid-subscription exception when
 * their body reports insufficient viewing permissions.
 */
package com.cysanix.video.stream.core.data.session

import com.cysanix.auth.AuthConfig
import com.cysanix.auth.common.TokenType
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.core.models.InCrowdSessionRequestBody
import com.cysanix.video.stream.core.models.SessionResponse
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

class StreamSessionRepository {

    fun getSession(
        optaId: String,
        videoId: String,
        token: String = "",
        tokenType: TokenType? = null
    ): Single<String> {
        if (token.isEmpty() && tokenType == null) {
            return getInCrowdSession(token, videoId, optaId)
        } else {
            ICStreamVideo.sessionService?.let {
                // A null token type, like any type other than SESSION_ID, sends the token as an id
                // token.
                val sessionService = if (tokenType != null) {
                    when (tokenType) {
                        TokenType.SESSION_ID -> it.getSession(videoId, sessionToken = token)
                        else -> it.getSession(videoId, idToken = token)
                    }
                } else {
                    it.getSession(videoId, idToken = token)
                }
                return sessionService
                    .doOnSuccess { onGetSessionSuccess(it) }
                    .map {
                        // Only a null session value fails here; the response status is not
                        // inspected, and an empty value is returned as is.
                        it.kSession ?: throw MainStreamContract.StreamInvalidSubscriptionException()
                    }
            }
        }
        // Without a session service the InCrowd session is used instead
        return getInCrowdSession(token, videoId, optaId)
    }

    private fun onGetSessionSuccess(response: SessionResponse) {
        val customerId = response.currentCustomerSession?.customerId
        AuthConfig.putString("prefCustomerId", customerId ?: "")
    }

    private fun getInCrowdSession(token: String, videoId: String, optaId: String): Single<String> {
        return ICStreamVideo.inCrowdSessionService
            .getSession(InCrowdSessionRequestBody(token, optaId, videoId))
            .map { it.data }
            .onErrorResumeNext { Single.error<String>(onGetInCrowdSessionError(it)) }
    }

    /**
     * Returns the original throwable unless the error body is JSON whose message matches the
     * permissions text ignoring case. A body that is not JSON or has no message key is logged, and
     * the original is kept.
     */
    private fun onGetInCrowdSessionError(throwable: Throwable): Throwable {
        var exception = throwable
        if (throwable is HttpException) {
            throwable.response()?.errorBody()?.let {
                try {
                    val jsonObject = JSONObject(it.string())
                    val apiResponseMessage = jsonObject.getString("message")
                    if (apiResponseMessage.equals("Insufficient viewing permissions", true)) {
                        exception = MainStreamContract.StreamInvalidSubscriptionException()
                    }
                } catch (exception: JSONException) {
                    Timber.e(exception, "there is an exception during error handling process when getting an InCrowdSession")
                }
            }
        }
        return exception
    }

}
