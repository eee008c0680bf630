/*
 * Declares the Room database that stores ticket rows and hands out one lazily built, process-wide
 * instance through getInstance. The instance lives in a volatile field and is created under a
 * class lock from the application context. On a schema version change, its tables are dropped and
 * rebuilt rather than migrated. destroyInstance only clears the reference, so the next call builds
 * a new instance.
 */
package com.cysanix.ticketing.data.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [TicketWalletSingleTicketData::class], version = 4, exportSchema = false)
abstract class TicketWalletTicketDatabase : RoomDatabase() {

    abstract fun ticketWalletTicketDao(): TicketWalletSingleTicketDao

    companion object {
        @Volatile
        private var INSTANCE: TicketWalletTicketDatabase? = null

        fun getInstance(context: Context): TicketWalletTicketDatabase? {
            if (INSTANCE == null) {
                // The null check is repeated inside the lock, so only one of two threads racing
                // past the outer check builds an instance.
                synchronized(TicketWalletTicketDatabase::class) {
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        TicketWalletTicketDatabase::class.java,
                        "ticketDatabase.db"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            return INSTANCE
        }

        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
