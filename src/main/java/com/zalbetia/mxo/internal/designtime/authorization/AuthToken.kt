/*
 * Pairs a wrapped access token with its token type, and the companion factory builds both from raw
 * strings.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import kotlin.jvm.JvmStatic

/**
 * Represents access token and token type.
 */
internal data class AuthToken(
    val accessToken: AccessToken,
    val tokenType: TokenType,
) {
    companion object {
        @JvmStatic
        fun authToken(
            token: String,
            tokenType: String,
        ) = AuthToken(
            accessToken = AccessToken(token),
            tokenType = TokenType(tokenType),
        )
    }
}
