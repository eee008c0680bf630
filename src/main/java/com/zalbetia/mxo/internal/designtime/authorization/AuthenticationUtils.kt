/*
 * Turns four nullable raw strings into ClientCredentials, returning null unless every one is
 * present.
 */
@file:JvmName("AuthenticationUtils")

package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import java.net.URI
import java.net.URISyntaxException

/**
 * URI(hostName) throws URISyntaxException on a malformed host name, and that exception propagates
 * to the caller rather than producing null.
 */
@Throws(URISyntaxException::class)
internal fun clientCredentials(
    user: String?,
    password: String?,
    siteKey: String?,
    hostName: String?,
): ClientCredentials? =
    if (user != null && password != null && siteKey != null && hostName != null) {
        // Only the user and password are trimmed, so " a " becomes "a" for those two, while the
        // site key and host name pass through unchanged.
        ClientCredentials(
            username = Username(user.trim()),
            password = Password(password.trim()),
            siteKey = SiteKey(siteKey),
            thinstance = Thinstance(URI(hostName)),
        )
    } else {
        null
    }
