/*
 * Resolves a playback session string for an entry id through an optional session service. The auth
 * token's type decides whether the token is sent as a session token or an id token. The customer
 * id from the response is saved before the status is checked, so it is stored even when the call
 * then fails.
 */
package com.cysanix.video.stream.core.data.session

import com.cysanix.auth.AuthConfig
import com.cysanix.auth.common.TokenType
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.core.models.SessionResponse
import com.cysanix.video.stream.core.service.SessionService
import io.reactivex.Single

class StreamSdkSessionRepository(private val sessionService: SessionService?) {

    /**
     * Fixed at construction; when false, every call yields an empty string without a network call.
     */
    private val canGetSession = sessionService != null

    fun getKSession(entryId: String): Single<String> {
        return if (canGetSession) {
            AuthConfig.getToken()
                // A failed token lookup continues with an empty token
                .onErrorReturn { "" }
                .flatMap { token ->
                    when (AuthConfig.getTokenType()) {
                        TokenType.SESSION_ID -> sessionService!!.getSession(entryId, sessionToken = token)
                        TokenType.JWT -> sessionService!!.getSession(entryId, idToken = token)
                    }
                }
                .doOnSuccess { session ->
                    AuthConfig.putString(
                        "prefCustomerId",
                        session.currentCustomerSession?.customerId ?: ""
                    )
                }
                .map {
                    // The status is checked before the session value, so a blocked status fails
                    // even when a session is present.
                    when (it.status) {
                        SessionResponse.Status.NO_SUBSCRIPTION -> {
                            throw MainStreamContract.StreamInvalidSubscriptionException()
                        }
                        SessionResponse.Status.NO_ENTITLEMENT -> {
                            throw MainStreamContract.StreamNoEntitlementException()
                        }
                        else -> {
                            // A null or empty session under any other status is also an invalid
                            // subscription, which keeps the assertion below from failing.
                            if (it.kSession.isNullOrEmpty()) throw MainStreamContract.StreamInvalidSubscriptionException()
                            it.kSession!!
                        }
                    }
                }
        } else {
            Single.just("")
        }
    }

}
