/*
 * Carries the token and session strings reached through
 * StreamlineSessionCheckResponse.data.attributes.
 */
package io.velbetia.gamechanger.videos2.streamline.viewmodels

data class StreamlineSessionCheckToken(
    val token: String,
    val session: String
)
