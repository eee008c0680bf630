/*
 * Builds and opens the SQLite database for a single table of wallet tickets, at schema version 4.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates the table,
 * then hands that delegate to the configured helper factory as its callback.
 * createInvalidationTracker watches the same table, clearAllTables empties it, and
 * ticketWalletTicketDao lazily hands out one shared DAO bound to this database. The table name is
 * repeated in the CREATE and DROP statements, the validation, the tracker and the DELETE, so a
 * rename must change all of them together.
 */
package com.cysanix.ticketing.data.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class TicketWalletTicketDatabase_Impl extends TicketWalletTicketDatabase {

    /**
     * Marked volatile so that the unlocked null check in ticketWalletTicketDao sees a fully built
     * DAO when another thread stored it.
     */
    private volatile TicketWalletSingleTicketDao _ticketWalletSingleTicketDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version passed to Delegate is the schema version. RoomOpenHelper compares the first
        // hash string after the delegate with the identity hash stored in room_master_table to
        // detect a schema mismatch.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The NOT NULL columns here (id, ownerId, currentOwnerId, price, status,
                // barcodeVisibilityWindow) are exactly the ones marked non-null in
                // validateMigration, and id is the only primary key column; both places must stay
                // in step.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_wallet_ticket_table` (`id` TEXT NOT NULL, `eventName` TEXT, `entered` TEXT, `updated` TEXT, `sourceSystemId` TEXT, `sourceSystem` TEXT, `ownerId` INTEGER NOT NULL, `currentOwnerId` INTEGER NOT NULL, `attended` INTEGER, `cancelled` INTEGER, `deleted` INTEGER, `cancellationDate` TEXT, `eventStart` TEXT, `eventEnd` TEXT, `seatNumber` TEXT, `seatRow` TEXT, `blockReference` TEXT, `areaName` TEXT, `priceBand` TEXT, `priceClass` TEXT, `price` REAL NOT NULL, `seatReference` TEXT, `transactionDate` TEXT, `sourceSystemCustomerId` TEXT, `sourceSystemEventId` TEXT, `sourceSystemVenueId` TEXT, `sourceSystemVenueName` TEXT, `barcode` TEXT, `linearBarcodeType` TEXT, `matrixBarcodeType` TEXT, `metadata` TEXT, `status` TEXT NOT NULL, `transferable` INTEGER, `pendingTransfers` INTEGER, `barcodeVisibilityWindow` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash under the fixed row id 42, and INSERT OR REPLACE keeps
                // a single row on repeated runs. The same string is passed as the first hash
                // argument to RoomOpenHelper, so the two must change together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"10eb1161e25ec94878c7363a09ff33eb\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the ticket table and leaves room_master_table in place.
                _db.execSQL("DROP TABLE IF EXISTS `ticket_wallet_ticket_table`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, hence the guard before
                // iterating.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open database and starts invalidation tracking before the registered
                // callbacks run, so those callbacks already see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The initial capacity of 35 matches the 35 columns declared in the CREATE TABLE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsTicketWalletTicketTable = new HashMap<String, TableInfo.Column>(35);
                // The third argument marks the column NOT NULL, and the fourth is its 1-based
                // position in the primary key, where 0 means it is not part of the key.
                _columnsTicketWalletTicketTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsTicketWalletTicketTable.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("entered", new TableInfo.Column("entered", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("updated", new TableInfo.Column("updated", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("sourceSystemId", new TableInfo.Column("sourceSystemId", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("sourceSystem", new TableInfo.Column("sourceSystem", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0));
                _columnsTicketWalletTicketTable.put("currentOwnerId", new TableInfo.Column("currentOwnerId", "INTEGER", true, 0));
                _columnsTicketWalletTicketTable.put("attended", new TableInfo.Column("attended", "INTEGER", false, 0));
                _columnsTicketWalletTicketTable.put("cancelled", new TableInfo.Column("cancelled", "INTEGER", false, 0));
                _columnsTicketWalletTicketTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0));
                _columnsTicketWalletTicketTable.put("cancellationDate", new TableInfo.Column("cancellationDate", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("eventStart", new TableInfo.Column("eventStart", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("eventEnd", new TableInfo.Column("eventEnd", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("seatNumber", new TableInfo.Column("seatNumber", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("seatRow", new TableInfo.Column("seatRow", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("blockReference", new TableInfo.Column("blockReference", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("areaName", new TableInfo.Column("areaName", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("priceBand", new TableInfo.Column("priceBand", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("priceClass", new TableInfo.Column("priceClass", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("price", new TableInfo.Column("price", "REAL", true, 0));
                _columnsTicketWalletTicketTable.put("seatReference", new TableInfo.Column("seatReference", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("transactionDate", new TableInfo.Column("transactionDate", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("sourceSystemCustomerId", new TableInfo.Column("sourceSystemCustomerId", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("sourceSystemEventId", new TableInfo.Column("sourceSystemEventId", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("sourceSystemVenueId", new TableInfo.Column("sourceSystemVenueId", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("sourceSystemVenueName", new TableInfo.Column("sourceSystemVenueName", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("linearBarcodeType", new TableInfo.Column("linearBarcodeType", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("matrixBarcodeType", new TableInfo.Column("matrixBarcodeType", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0));
                _columnsTicketWalletTicketTable.put("status", new TableInfo.Column("status", "TEXT", true, 0));
                _columnsTicketWalletTicketTable.put("transferable", new TableInfo.Column("transferable", "INTEGER", false, 0));
                _columnsTicketWalletTicketTable.put("pendingTransfers", new TableInfo.Column("pendingTransfers", "INTEGER", false, 0));
                _columnsTicketWalletTicketTable.put("barcodeVisibilityWindow", new TableInfo.Column("barcodeVisibilityWindow", "INTEGER", true, 0));
                // The expected foreign-key and index sets are empty, so a live table that gained
                // an index or foreign key would fail the comparison below.
                final HashSet<TableInfo.ForeignKey> _foreignKeysTicketWalletTicketTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTicketWalletTicketTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTicketWalletTicketTable = new TableInfo("ticket_wallet_ticket_table", _columnsTicketWalletTicketTable, _foreignKeysTicketWalletTicketTable, _indicesTicketWalletTicketTable);
                // Reads the table's actual schema from the database as it stands after a
                // migration.
                final TableInfo _existingTicketWalletTicketTable = TableInfo.read(_db, "ticket_wallet_ticket_table");
                // Any difference in column name, type, nullability or key position throws when the
                // database opens. For example, a migration that left price nullable would fail
                // here rather than at a later read.
                if (! _infoTicketWalletTicketTable.equals(_existingTicketWalletTicketTable)) {
                    throw new IllegalStateException("Migration didn't properly handle ticket_wallet_ticket_table(com.cysanix.ticketing.data.model.TicketWalletSingleTicketData).\n"
                            + " Expected:\n" + _infoTicketWalletTicketTable + "\n"
                            + " Found:\n" + _existingTicketWalletTicketTable);
                }
            }
        }, "10eb1161e25ec94878c7363a09ff33eb", "4a429e9fe3b62f6d3e5ac7e9af244359");
        // The helper is built from the caller's context and database name, with the RoomOpenHelper
        // as its callback, so create, upgrade and open events are routed through the delegate
        // above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only ticket_wallet_ticket_table is registered, so invalidation observers can only refer
        // to that table.
        return new InvalidationTracker(this, "ticket_wallet_ticket_table");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the DELETE, checkpoint and VACUUM below all
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs inside a transaction so it is all or nothing, and ending the
            // transaction lets the invalidation tracker see the change.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ticket_wallet_ticket_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the log back into the main
            // file. VACUUM cannot run inside a transaction, so it is skipped when a caller invoked
            // this from within an outer transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TicketWalletSingleTicketDao ticketWalletTicketDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second check
        // under the lock ensures that two threads which both saw null still create only one DAO.
        if (_ticketWalletSingleTicketDao != null) {
            return _ticketWalletSingleTicketDao;
        } else {
            synchronized(this) {
                if(_ticketWalletSingleTicketDao == null) {
                    _ticketWalletSingleTicketDao = new TicketWalletSingleTicketDao_Impl(this);
                }
                return _ticketWalletSingleTicketDao;
            }
        }
    }
}
