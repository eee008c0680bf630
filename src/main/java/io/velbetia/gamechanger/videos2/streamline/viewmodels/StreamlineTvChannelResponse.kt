/*
 * Top-level channel list; each channel's details sit under data[i].attributes.
 */
package io.velbetia.gamechanger.videos2.streamline.viewmodels

import java.io.Serializable

data class StreamlineTvChannelResponse(
    val data: List<StreamlineTvChannelData>
) : Serializable
