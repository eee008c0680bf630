package io.velbetia.gamechanger.models

/**
 * A squad grouped by position; field names double as JSON keys.
 */
data class Squad(
    val goalkeepers: List<Player>,
    val defenders: List<Player>,
    val midfielders: List<Player>,
    val forwards: List<Player>
)
