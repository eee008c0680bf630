/*
 * Holds one standings payload: an optional competition plus its groups.
 */
package com.cysanix.football.data.standings.model

class StandingsData(
    var competition: StandingsCompetition?,
    var groups: Array<StandingsGroup>)
