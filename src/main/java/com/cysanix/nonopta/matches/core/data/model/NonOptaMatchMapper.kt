/*
 * Turns API match models into display items. The kick-off timestamp is read as UTC and formatted
 * by DateFormatter twice, once as a weekday and date and once as a 24-hour time. A timestamp that
 * cannot be parsed gives empty strings instead of an error.
 */
package com.cysanix.nonopta.matches.core.data.model

import com.cysanix.nonopta.matches.core.DateFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class NonOptaMatchMapper {
    /**
     * Returns one item per input match, in the same order.
     */
    fun map(matches: List<NonOptaMatchApi>): List<NonOptaMatchItem> {
        return matches.map { map(it) }
    }

    fun map(match: NonOptaMatchApi): NonOptaMatchItem {
        return NonOptaMatchItem(
            id = match.id,
            venue = match.venue ?: "",
            date = match.date,
            datePretty = getMatchDate(match.date),
            status = match.status,
            homeTeam = match.homeTeam.name,
            homeTeamCrest = match.homeTeam.crestUrl,
            homeTeamScore = match.homeTeam.score?.toString(),
            awayTeam = match.awayTeam.name,
            awayTeamCrest = match.awayTeam.crestUrl,
            awayTeamScore = match.awayTeam.score?.toString(),
            type = match.type,
            time = getMatchTime(match.date)
        )
    }

    fun getMatchDate(date: String): String {
        return try {
            // The pattern needs milliseconds and a literal Z, so a timestamp without ".SSS" throws
            // ParseException, and this method then returns "".
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            // The trailing Z is only a literal in the pattern, so GMT must be set here for the
            // time to be read as UTC.
            format.timeZone = TimeZone.getTimeZone("GMT")
            val kickOff = format.parse(date)
            // If DateFormatter returns null, the result is an empty string.
            DateFormatter.format(kickOff, "EEE d/M/yyyy") ?: ""
        } catch (e: ParseException) {
            ""
        }
    }

    fun getMatchTime(date: String): String {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("GMT")
            val kickOff = format.parse(date)
            DateFormatter.format(kickOff, "HH:mm") ?: ""
        } catch (e: ParseException) {
            ""
        }
    }
}
