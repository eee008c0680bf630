/*
 * Pairs a type and id with TeamAttributes, which must also be Serializable for Java serialization.
 */
package io.velbetia.gamechanger.models.retrofitresponses

import java.io.Serializable

data class Team(
        val type: String,
        val id: String,
        val attributes: TeamAttributes
): Serializable
