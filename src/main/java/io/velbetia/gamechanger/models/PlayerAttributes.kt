package io.velbetia.gamechanger.models

import java.io.Serializable

/**
 * The attributes of a v2 squad member (PlayerNew); field names double as JSON keys. The known
 * name is null when the player goes by his full name.
 */
data class PlayerAttributes(
    val playerName: String?,
    val playerKnownName: String?
) : Serializable
