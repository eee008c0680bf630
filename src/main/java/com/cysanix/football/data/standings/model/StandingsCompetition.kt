/*
 * Plain final class: no fields, no methods, default no-argument constructor only.
 */
package com.cysanix.football.data.standings.model

class StandingsCompetition
