/*
 * Top-level type the standings endpoint returns; its payload sits under data.
 */
package com.cysanix.football.data.standings.model

class StandingsResponse(
    var data: StandingsData)
