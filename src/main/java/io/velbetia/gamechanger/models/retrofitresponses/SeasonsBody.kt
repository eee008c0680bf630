/*
 * Groups one team's seasons with its IDs, names and showInApp flag.
 */
package io.velbetia.gamechanger.models.retrofitresponses

data class SeasonsBody(
        val seasons: List<Season>,
        val showInApp: Boolean,
        val slugTeamName: String,
        val teamID: String,
        val teamName: String
)
