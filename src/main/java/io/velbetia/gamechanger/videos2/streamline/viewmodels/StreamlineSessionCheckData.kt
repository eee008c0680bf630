/*
 * Middle layer of the session check reply, carrying the token attributes.
 */
package io.velbetia.gamechanger.videos2.streamline.viewmodels

data class StreamlineSessionCheckData(
    val attributes: StreamlineSessionCheckToken
)
