/*
 * One channel's stream ID, LFC_TvSchedule list and Attributes info; Serializable, so each field's
 * type must serialize too.
 */
package io.velbetia.gamechanger.videos2.streamline.viewmodels

import io.velbetia.gamechanger.versions.lfc.LFC_TvSchedule
import io.velbetia.gamechanger.videos2.streamline.models.Attributes
import java.io.Serializable

data class StreamlineTvChannelAttributes(
    val streamID: String,
    val schedules: List<LFC_TvSchedule>,
    val streamInfo: Attributes
) : Serializable
