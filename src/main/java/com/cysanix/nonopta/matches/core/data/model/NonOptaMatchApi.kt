/*
 * Match list shapes. The Api classes mirror the server response, and NonOptaMatchItem holds
 * display-ready strings for one row.
 */
package com.cysanix.nonopta.matches.core.data.model

internal class MatchesResponseApi(
    public val status: String,
    public val data: List<NonOptaMatchApi>
)

internal class NonOptaMatchApi(
    public val id: String,
    public val venue: String?,
    public val date: String,
    public val status: String,
    public val type: String,
    public val homeTeam: NonOptaTeamApi,
    public val awayTeam: NonOptaTeamApi
)

/**
 * score is null when the server gives none.
 */
internal class NonOptaTeamApi(
    public val name: String,
    public val crestUrl: String?,
    public val score: Int?
)

/**
 * Unlike NonOptaMatchApi, venue is non-null and the scores are strings. datePretty and time are
 * extra formatted fields.
 */
data class NonOptaMatchItem(
    val id: String,
    val venue: String,
    val date: String,
    val datePretty: String,
    val status: String,
    val homeTeam: String,
    val homeTeamCrest: String?,
    val homeTeamScore: String?,
    val awayTeam: String,
    val awayTeamCrest: String?,
    val awayTeamScore: String?,
    val type: String,
    val time: String
)
