package io.velbetia.gamechanger.models

import java.io.Serializable

/**
 * A squad member from the v2 squads API: its id and its attributes. Serializable so it can be
 * passed in an Intent extra.
 */
data class PlayerNew(
    val id: String,
    val attributes: PlayerAttributes
) : Serializable
