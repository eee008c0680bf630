/*
 * Holds one team's display data, with its score kept as a String.
 */
package io.velbetia.gamechanger.models.aggregatedfeed

data class Team(
    val score: String,
    val teamCrest: String,
    val teamName: String,
    val shortTeamName: String
)
