/*
 * Holds one wallet ticket as both a Room row and a Serializable value, so the DAO stores the same
 * object that TicketWalletEventData carries in a parcel. Start and end times stay as strings and
 * are parsed into UTC dates only when startDate or endDate is read.
 */
package com.cysanix.ticketing.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Must be Serializable because a ticket holds it in metadata and the whole ticket is serialized
 * into a parcel.
 */
class TicketWalletEventMetaData : Serializable {
    var matchId: Int? = null
    var homeTeamId: String? = null
    var awayTeamId: String? = null
}

/**
 * One wallet ticket, the row of ticket_wallet_ticket_table; the columns follow the constructor order.
 */
@Entity(tableName = "ticket_wallet_ticket_table")
data class TicketWalletSingleTicketData(
    @PrimaryKey val id: String,
    val eventName: String?,
    val entered: String?,
    val updated: String?,
    val sourceSystemId: String?,
    val sourceSystem: String?,
    val ownerId: Int,
    val currentOwnerId: Int,
    val attended: Boolean?,
    val cancelled: Boolean?,
    val deleted: Boolean?,
    val cancellationDate: String?,
    val eventStart: String?,
    val eventEnd: String?,
    val seatNumber: String?,
    val seatRow: String?,
    val blockReference: String?,
    val areaName: String?,
    val priceBand: String?,
    val priceClass: String?,
    val price: Double,
    val seatReference: String?,
    val transactionDate: String?,
    val sourceSystemCustomerId: String?,
    val sourceSystemEventId: String?,
    val sourceSystemVenueId: String?,
    val sourceSystemVenueName: String?,
    var barcode: String?,
    var linearBarcodeType: String?,
    val matrixBarcodeType: String?,
    val metadata: TicketWalletEventMetaData?,
    val status: String,
    val transferable: Boolean?,
    val pendingTransfers: Boolean?,
    val barcodeVisibilityWindow: Int
) : Serializable {

    val startDate: Date? get() = parseDate(eventStart)

    val endDate: Date? get() = parseDate(eventEnd)

    /**
     * A null string gives null, and text the pattern cannot parse also gives null instead of an
     * exception.
     */
    private fun parseDate(date: String?): Date? = date?.let {
        try {
            // A new formatter is made on each call because SimpleDateFormat keeps mutable state.
            // The pattern reads to the second, has no zone and no fraction, and is interpreted as
            // UTC.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
        } catch (e: ParseException) {
            null
        }
    }
}
