/*
 * Wraps one channel's attributes; Serializable so the whole channel response can serialize.
 */
package io.velbetia.gamechanger.videos2.streamline.viewmodels

import java.io.Serializable

data class StreamlineTvChannelData(
    val attributes: StreamlineTvChannelAttributes
) : Serializable
