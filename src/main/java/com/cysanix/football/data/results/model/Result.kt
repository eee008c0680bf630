/*
 * Holds one finished match's teams, scores and venue, and turns its GMT date string into a
 * timestamp and a kickoff time.
 */
package com.cysanix.football.data.results.model

import com.cysanix.football.data.fixtures.model.OptaTeamNetworkModel
import com.cysanix.football.data.fixtures.model.Venue

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Result(
    val feedMatchId: Long,
    val competition: String,
    val competitionId: Int,
    val homeTeam: OptaTeamNetworkModel,
    val awayTeam: OptaTeamNetworkModel,
    val status: String,
    val period: String?,
    val date: String,
    val venue: Venue
) {

    val homeScore: Int?
        get() = homeTeam.score

    val awayScore: Int?
        get() = awayTeam.score

    val homeId: String?
        get() = homeTeam.id

    val awayId: String?
        get() = awayTeam.id

    /**
     * Shows the GMT instant in the device's default time zone, so "2019-08-10T14:00:00.000Z"
     * displays as 15:00 under British Summer Time.
     */
    val kickoff: String
        get() = SimpleDateFormat("HH:mm", Locale.getDefault()).format(dateFormatted).toString()

    val timestamp: Long
        get() = dateFormatted.time

    /**
     * The date is parsed again on each read, and a date that doesn't match the pattern throws
     * ParseException.
     */
    private val dateFormatted: Date
        get() {
            val formatter = SimpleDateFormat(MATCH_DATE_FORMAT, Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone(TIME_ZONE_GMT)
            return formatter.parse(date)
        }

    companion object {
        /**
         * The quoted 'Z' is matched as a plain letter and not as a zone, so GMT is set on the
         * formatter.
         */
        private const val MATCH_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        private const val TIME_ZONE_GMT = "GMT"
    }
}
