/*
 * Room access to the cached wallet tickets: insert or replace, wipe all, and read all.
 */
package com.cysanix.ticketing.data.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TicketWalletSingleTicketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ticket: TicketWalletSingleTicketData)

    @Query("DELETE from ticket_wallet_ticket_table")
    fun deleteAll()

    /**
     * Sorts the eventStart text, which follows time order for its fixed format; in descending
     * order SQLite puts rows with a null start last.
     */
    @Query("SELECT * FROM ticket_wallet_ticket_table ORDER BY eventStart DESC")
    fun getTickets(): List<TicketWalletSingleTicketData>
}
