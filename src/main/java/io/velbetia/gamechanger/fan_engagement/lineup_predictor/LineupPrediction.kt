/*
 * Holds one lineup prediction for a match: its match id, its chosen formation and a map from
 * formation place key to player. Gson and Java serialization both apply to it.
 */
package io.velbetia.gamechanger.fan_engagement.lineup_predictor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.velbetia.gamechanger.constants.FormationEnum
import io.velbetia.gamechanger.models.Player

import java.io.Serializable

class LineupPrediction(
    @Expose @SerializedName("matchID") val matchID: String?,
    @Expose @SerializedName("formation") val formation: FormationEnum,
    @Expose @SerializedName("lineupPrediction") val lineupPrediction: Map<String, Player>
) : Serializable
