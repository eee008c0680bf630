/*
 * Converts event metadata to and from one comma-joined string holding the match id, home team id
 * and away team id, in that order.
 */
package com.cysanix.ticketing.data.model

import androidx.room.TypeConverter

class TicketWalletEventDataTypeConverter {
    @TypeConverter
    fun toMetadata(input: String): TicketWalletEventMetaData {
        val data = TicketWalletEventMetaData()
        val list = input.split(",")
        // A match id that is not numeric comes back as null.
        data.matchId = list[0].toIntOrNull()
        data.homeTeamId = list[1]
        data.awayTeamId = list[2]
        return data
    }

    @TypeConverter
    fun fromMetadata(data: TicketWalletEventMetaData?): String = "${data?.matchId},${data?.homeTeamId},${data?.awayTeamId}"
}
