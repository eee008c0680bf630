/*
 * Stores ticket wallet entries in the SQLite table ticket_wallet_ticket_table through Room. insert
 * writes one row, replacing a conflicting row instead of failing; deleteAll empties the table;
 * getTickets reads every row back, sorted by eventStart from highest to lowest. The constructor
 * prepares an insertion adapter that maps 35 object fields to 35 statement parameters, plus a
 * delete statement that is shared and reused across calls. Nullable Boolean fields are stored as
 * 1, 0 or NULL and restored the same way, and metadata is turned into a string and back by one
 * converter instance shared by the write and read paths. The column order in the insert query, the
 * bind indices and the constructor argument order in getTickets must all stay aligned.
 */
package com.cysanix.ticketing.data.model;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TicketWalletSingleTicketDao_Impl implements TicketWalletSingleTicketDao {
  /**
   * Database handle that the adapters are built on, and that runs every transaction and query in
   * this class.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE statement and binds one ticket's fields into it each time
   * insert is called.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTicketWalletSingleTicketData;

  /**
   * Lends out one compiled DELETE statement at a time; deleteAll must acquire it and release it
   * again after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance serves both directions: fromMetadata in bind and toMetadata in
   * getTickets. A ticket written and then read back therefore passes through the same pair of
   * conversions.
   */
  private final TicketWalletEventDataTypeConverter __ticketWalletEventDataTypeConverter = new TicketWalletEventDataTypeConverter();

  public TicketWalletSingleTicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketWalletSingleTicketData = new EntityInsertionAdapter<TicketWalletSingleTicketData>(__db) {
      @Override
      public String createQuery() {
        // The 35 column names fix the parameter positions 1 to 35 that bind uses. Adding a column
        // means adding a name, a placeholder, a bind call and a cursor read in getTickets. OR
        // REPLACE makes a row that conflicts on a unique key overwrite the stored row instead of
        // aborting the insert.
        return "INSERT OR REPLACE INTO `ticket_wallet_ticket_table`(`id`,`eventName`,`entered`,`updated`,`sourceSystemId`,`sourceSystem`,`ownerId`,`currentOwnerId`,`attended`,`cancelled`,`deleted`,`cancellationDate`,`eventStart`,`eventEnd`,`seatNumber`,`seatRow`,`blockReference`,`areaName`,`priceBand`,`priceClass`,`price`,`seatReference`,`transactionDate`,`sourceSystemCustomerId`,`sourceSystemEventId`,`sourceSystemVenueId`,`sourceSystemVenueName`,`barcode`,`linearBarcodeType`,`matrixBarcodeType`,`metadata`,`status`,`transferable`,`pendingTransfers`,`barcodeVisibilityWindow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketWalletSingleTicketData value) {
        // Each nullable String gets an explicit null check, so an absent value is stored as SQL
        // NULL instead of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        if (value.getEntered() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEntered());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdated());
        }
        if (value.getSourceSystemId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSourceSystemId());
        }
        if (value.getSourceSystem() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSourceSystem());
        }
        // The two owner ids are bound with no null check, unlike the String and Boolean fields.
        stmt.bindLong(7, value.getOwnerId());
        stmt.bindLong(8, value.getCurrentOwnerId());
        // Boolean fields are encoded in two steps: true becomes 1, false becomes 0, and null stays
        // null and is bound as SQL NULL. For example, attended=false is stored as 0. getTickets
        // reverses this with != 0.
        final Integer tmp;
        if (value.getAttended() == null) {
          tmp = null;
        } else {
          tmp = value.getAttended() ? 1 : 0;
        }
        if (tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, tmp);
        }
        final Integer tmp_1;
        if (value.getCancelled() == null) {
          tmp_1 = null;
        } else {
          tmp_1 = value.getCancelled() ? 1 : 0;
        }
        if (tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, tmp_1);
        }
        final Integer tmp_2;
        if (value.getDeleted() == null) {
          tmp_2 = null;
        } else {
          tmp_2 = value.getDeleted() ? 1 : 0;
        }
        if (tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, tmp_2);
        }
        if (value.getCancellationDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCancellationDate());
        }
        if (value.getEventStart() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEventStart());
        }
        if (value.getEventEnd() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEventEnd());
        }
        if (value.getSeatNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSeatNumber());
        }
        if (value.getSeatRow() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSeatRow());
        }
        if (value.getBlockReference() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBlockReference());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAreaName());
        }
        if (value.getPriceBand() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPriceBand());
        }
        if (value.getPriceClass() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPriceClass());
        }
        // price is bound as a double with no null check, and getTickets reads it back with
        // getDouble.
        stmt.bindDouble(21, value.getPrice());
        if (value.getSeatReference() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSeatReference());
        }
        if (value.getTransactionDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTransactionDate());
        }
        if (value.getSourceSystemCustomerId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSourceSystemCustomerId());
        }
        if (value.getSourceSystemEventId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSourceSystemEventId());
        }
        if (value.getSourceSystemVenueId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSourceSystemVenueId());
        }
        if (value.getSourceSystemVenueName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSourceSystemVenueName());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBarcode());
        }
        if (value.getLinearBarcodeType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLinearBarcodeType());
        }
        if (value.getMatrixBarcodeType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMatrixBarcodeType());
        }
        // metadata is turned into a string by the converter first. If the converter returns null,
        // parameter 31 is stored as SQL NULL.
        final String _tmp = __ticketWalletEventDataTypeConverter.fromMetadata(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getStatus());
        }
        final Integer tmp_3;
        if (value.getTransferable() == null) {
          tmp_3 = null;
        } else {
          tmp_3 = value.getTransferable() ? 1 : 0;
        }
        if (tmp_3 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, tmp_3);
        }
        final Integer tmp_4;
        if (value.getPendingTransfers() == null) {
          tmp_4 = null;
        } else {
          tmp_4 = value.getPendingTransfers() ? 1 : 0;
        }
        if (tmp_4 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, tmp_4);
        }
        // The last parameter, 35, is bound with no null check, and getTickets reads it back with
        // getInt.
        stmt.bindLong(35, value.getBarcodeVisibilityWindow());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE from ticket_wallet_ticket_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(TicketWalletSingleTicketData ticket) {
    // The write runs inside a transaction. If insert throws before setTransactionSuccessful,
    // endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketWalletSingleTicketData.insert(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction opens. It is released in the finally
    // block after endTransaction, so it goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // runs the DELETE statement
      _stmt.executeUpdateDelete();
      // The transaction is marked successful only after the delete returns. An exception skips
      // this line, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TicketWalletSingleTicketData> getTickets() {
    // Rows come back with the highest eventStart first. SQLite sorts NULL lowest, so tickets with
    // no eventStart end up last.
    final String _sql = "SELECT * FROM ticket_wallet_ticket_table ORDER BY eventStart DESC";
    // The query has no placeholders, so the argument count is 0. The pooled query object is
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read is not wrapped in a transaction, and the cursor must be closed in the finally block
    // below.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a table that does not match these 35 names fails before any row
      // is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
      final int _cursorIndexOfEntered = _cursor.getColumnIndexOrThrow("entered");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfSourceSystemId = _cursor.getColumnIndexOrThrow("sourceSystemId");
      final int _cursorIndexOfSourceSystem = _cursor.getColumnIndexOrThrow("sourceSystem");
      final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("ownerId");
      final int _cursorIndexOfCurrentOwnerId = _cursor.getColumnIndexOrThrow("currentOwnerId");
      final int _cursorIndexOfAttended = _cursor.getColumnIndexOrThrow("attended");
      final int _cursorIndexOfCancelled = _cursor.getColumnIndexOrThrow("cancelled");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final int _cursorIndexOfEventStart = _cursor.getColumnIndexOrThrow("eventStart");
      final int _cursorIndexOfEventEnd = _cursor.getColumnIndexOrThrow("eventEnd");
      final int _cursorIndexOfSeatNumber = _cursor.getColumnIndexOrThrow("seatNumber");
      final int _cursorIndexOfSeatRow = _cursor.getColumnIndexOrThrow("seatRow");
      final int _cursorIndexOfBlockReference = _cursor.getColumnIndexOrThrow("blockReference");
      final int _cursorIndexOfAreaName = _cursor.getColumnIndexOrThrow("areaName");
      final int _cursorIndexOfPriceBand = _cursor.getColumnIndexOrThrow("priceBand");
      final int _cursorIndexOfPriceClass = _cursor.getColumnIndexOrThrow("priceClass");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfSeatReference = _cursor.getColumnIndexOrThrow("seatReference");
      final int _cursorIndexOfTransactionDate = _cursor.getColumnIndexOrThrow("transactionDate");
      final int _cursorIndexOfSourceSystemCustomerId = _cursor.getColumnIndexOrThrow("sourceSystemCustomerId");
      final int _cursorIndexOfSourceSystemEventId = _cursor.getColumnIndexOrThrow("sourceSystemEventId");
      final int _cursorIndexOfSourceSystemVenueId = _cursor.getColumnIndexOrThrow("sourceSystemVenueId");
      final int _cursorIndexOfSourceSystemVenueName = _cursor.getColumnIndexOrThrow("sourceSystemVenueName");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
      final int _cursorIndexOfLinearBarcodeType = _cursor.getColumnIndexOrThrow("linearBarcodeType");
      final int _cursorIndexOfMatrixBarcodeType = _cursor.getColumnIndexOrThrow("matrixBarcodeType");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTransferable = _cursor.getColumnIndexOrThrow("transferable");
      final int _cursorIndexOfPendingTransfers = _cursor.getColumnIndexOrThrow("pendingTransfers");
      final int _cursorIndexOfBarcodeVisibilityWindow = _cursor.getColumnIndexOrThrow("barcodeVisibilityWindow");
      // The list is sized to the cursor's row count. An empty table yields an empty list, not
      // null.
      final List<TicketWalletSingleTicketData> _result = new ArrayList<TicketWalletSingleTicketData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketWalletSingleTicketData _item;
        final String _tmpId;
        // String columns are read with getString and no isNull check, so a NULL stored by bind
        // returns as a null field.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpEventName;
        _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        final String _tmpEntered;
        _tmpEntered = _cursor.getString(_cursorIndexOfEntered);
        final String _tmpUpdated;
        _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
        final String _tmpSourceSystemId;
        _tmpSourceSystemId = _cursor.getString(_cursorIndexOfSourceSystemId);
        final String _tmpSourceSystem;
        _tmpSourceSystem = _cursor.getString(_cursorIndexOfSourceSystem);
        final int _tmpOwnerId;
        // The owner ids are read with getInt and no isNull check, unlike the Boolean columns.
        _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        final int _tmpCurrentOwnerId;
        _tmpCurrentOwnerId = _cursor.getInt(_cursorIndexOfCurrentOwnerId);
        final Boolean _tmpAttended;
        final Integer _tmp;
        // isNull is checked before getInt so that a stored NULL becomes a null Boolean instead of
        // false. Stored 0 gives false, 1 gives true, and NULL gives null; any other nonzero value
        // also reads as true.
        if (_cursor.isNull(_cursorIndexOfAttended)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAttended);
        }
        if (_tmp == null) {
          _tmpAttended = null;
        } else {
          _tmpAttended = _tmp != 0;
        }
        final Boolean _tmpCancelled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCancelled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCancelled);
        }
        if (_tmp_1 == null) {
          _tmpCancelled = null;
        } else {
          _tmpCancelled = _tmp_1 != 0;
        }
        final Boolean _tmpDeleted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp_2 == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp_2 != 0;
        }
        final String _tmpCancellationDate;
        _tmpCancellationDate = _cursor.getString(_cursorIndexOfCancellationDate);
        final String _tmpEventStart;
        _tmpEventStart = _cursor.getString(_cursorIndexOfEventStart);
        final String _tmpEventEnd;
        _tmpEventEnd = _cursor.getString(_cursorIndexOfEventEnd);
        final String _tmpSeatNumber;
        _tmpSeatNumber = _cursor.getString(_cursorIndexOfSeatNumber);
        final String _tmpSeatRow;
        _tmpSeatRow = _cursor.getString(_cursorIndexOfSeatRow);
        final String _tmpBlockReference;
        _tmpBlockReference = _cursor.getString(_cursorIndexOfBlockReference);
        final String _tmpAreaName;
        _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        final String _tmpPriceBand;
        _tmpPriceBand = _cursor.getString(_cursorIndexOfPriceBand);
        final String _tmpPriceClass;
        _tmpPriceClass = _cursor.getString(_cursorIndexOfPriceClass);
        final double _tmpPrice;
        // price is read with getDouble, matching the bindDouble used in insert.
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpSeatReference;
        _tmpSeatReference = _cursor.getString(_cursorIndexOfSeatReference);
        final String _tmpTransactionDate;
        _tmpTransactionDate = _cursor.getString(_cursorIndexOfTransactionDate);
        final String _tmpSourceSystemCustomerId;
        _tmpSourceSystemCustomerId = _cursor.getString(_cursorIndexOfSourceSystemCustomerId);
        final String _tmpSourceSystemEventId;
        _tmpSourceSystemEventId = _cursor.getString(_cursorIndexOfSourceSystemEventId);
        final String _tmpSourceSystemVenueId;
        _tmpSourceSystemVenueId = _cursor.getString(_cursorIndexOfSourceSystemVenueId);
        final String _tmpSourceSystemVenueName;
        _tmpSourceSystemVenueName = _cursor.getString(_cursorIndexOfSourceSystemVenueName);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        final String _tmpLinearBarcodeType;
        _tmpLinearBarcodeType = _cursor.getString(_cursorIndexOfLinearBarcodeType);
        final String _tmpMatrixBarcodeType;
        _tmpMatrixBarcodeType = _cursor.getString(_cursorIndexOfMatrixBarcodeType);
        final TicketWalletEventMetaData _tmpMetadata;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
        // The stored string goes through toMetadata, the reverse of the fromMetadata call in bind,
        // to rebuild the metadata object.
        _tmpMetadata = __ticketWalletEventDataTypeConverter.toMetadata(_tmp_3);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final Boolean _tmpTransferable;
        final Integer _tmp_4;
        // transferable and pendingTransfers use the same NULL, 0 and nonzero decoding as attended.
        if (_cursor.isNull(_cursorIndexOfTransferable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfTransferable);
        }
        if (_tmp_4 == null) {
          _tmpTransferable = null;
        } else {
          _tmpTransferable = _tmp_4 != 0;
        }
        final Boolean _tmpPendingTransfers;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPendingTransfers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPendingTransfers);
        }
        if (_tmp_5 == null) {
          _tmpPendingTransfers = null;
        } else {
          _tmpPendingTransfers = _tmp_5 != 0;
        }
        final int _tmpBarcodeVisibilityWindow;
        _tmpBarcodeVisibilityWindow = _cursor.getInt(_cursorIndexOfBarcodeVisibilityWindow);
        // The 35 arguments follow the same field order as the insert parameters. Reordering either
        // side without the other would put values into the wrong fields.
        _item = new TicketWalletSingleTicketData(_tmpId,_tmpEventName,_tmpEntered,_tmpUpdated,_tmpSourceSystemId,_tmpSourceSystem,_tmpOwnerId,_tmpCurrentOwnerId,_tmpAttended,_tmpCancelled,_tmpDeleted,_tmpCancellationDate,_tmpEventStart,_tmpEventEnd,_tmpSeatNumber,_tmpSeatRow,_tmpBlockReference,_tmpAreaName,_tmpPriceBand,_tmpPriceClass,_tmpPrice,_tmpSeatReference,_tmpTransactionDate,_tmpSourceSystemCustomerId,_tmpSourceSystemEventId,_tmpSourceSystemVenueId,_tmpSourceSystemVenueName,_tmpBarcode,_tmpLinearBarcodeType,_tmpMatrixBarcodeType,_tmpMetadata,_tmpStatus,_tmpTransferable,_tmpPendingTransfers,_tmpBarcodeVisibilityWindow);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is released in the finally block. Both happen
      // even if a column lookup or a conversion throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }
}
