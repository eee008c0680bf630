/*
 * Describes a match by combining home, away, season and team identifiers with a nested
 * CompetitionIcons object and a list of TeamDatum entries.
 */
package io.velbetia.gamechanger.models.aggregatedfeed

import io.velbetia.gamechanger.models.match_centre.TeamDatum

data class MatchData(
    val awayTeamID: String,
    val competitionIcons: CompetitionIcons,
    val homeOrAway: String,
    val homeTeamID: String,
    val matchID: String,
    val mediaAssets: String,
    val period: String,
    val seasonID: String,
    val seasonSlug: String,
    val teamData: List<TeamDatum>,
    val teamSlug: String
)
