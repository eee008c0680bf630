/*
 * Outer session check reply; token and session sit under data.attributes.
 */
package io.velbetia.gamechanger.videos2.streamline.viewmodels

data class StreamlineSessionCheckResponse(
    val data: StreamlineSessionCheckData
)
