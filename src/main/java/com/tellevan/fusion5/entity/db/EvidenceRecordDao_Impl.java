/*
 * Stores, updates, deletes and reads EvidenceRecord rows in the SQLite table evidence_record
 * through one Room database handle. Each write runs inside its own transaction, and each read maps
 * whole rows back into EvidenceRecord objects. The insert, deleteDaily and three list queries are
 * suspend functions: they take a Continuation and hand a Callable to CoroutinesRoom.execute, which
 * runs it off the caller's coroutine. update, deleteItemById and findByStartTime are blocking
 * calls on the caller's thread. Rows are matched for update and single deletes by startTime, and
 * the three list queries all skip rows whose endTime is 0.
 */
package com.tellevan.fusion5.entity.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tellevan.fusion5.entity.media.EvidenceRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EvidenceRecordDao_Impl implements EvidenceRecordDao {
  // Shared database handle used by every method and every adapter and statement below; all
  // transactions begin and end on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT statement for one record; used only by insert.
  private final EntityInsertionAdapter<EvidenceRecord> __insertionAdapterOfEvidenceRecord;

  // Builds and binds the UPDATE statement; handle() runs it for one record and matches the row by
  // startTime.
  private final EntityDeletionOrUpdateAdapter<EvidenceRecord> __updateAdapterOfEvidenceRecord;

  // Compiled DELETE-by-daily statement. acquire() and release() must always be paired so the
  // cached statement can be reused by the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDaily;

  // Compiled DELETE-by-startTime statement, reused across deleteItemById calls in the same
  // acquire/release pattern.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemById;

  // Only stores the database and creates the adapters and statements; no SQL runs until a method
  // uses them.
  public EvidenceRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvidenceRecord = new EntityInsertionAdapter<EvidenceRecord>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE means a row that breaks a key or unique constraint is skipped without an
        // exception, so inserting a record whose key already exists leaves the stored row as it
        // was.
        return "INSERT OR IGNORE INTO `evidence_record` (`startTime`,`daily`,`endTime`,`type`,`userId`,`viocode`,`vioDes`,`rode`,`address`,`manageRoad`,`detailAddress`,`updateTime`,`eventId`,`uploadStatus`,`plateNbr`,`plateTypeCode`,`photoIndexList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EvidenceRecord value) {
        // Bind positions 1 to 17 follow the column list of the INSERT text in order; adding or
        // reordering a column means changing both together.
        stmt.bindLong(1, value.getStartTime());
        stmt.bindLong(2, value.getDaily());
        stmt.bindLong(3, value.getEndTime());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getUserId());
        stmt.bindString(6, value.getViocode());
        stmt.bindString(7, value.getVioDes());
        stmt.bindString(8, value.getRode());
        stmt.bindString(9, value.getAddress());
        // SQLite has no boolean type, so manageRoad is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        final int _tmp = value.getManageRoad() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindString(11, value.getDetailAddress());
        stmt.bindLong(12, value.getUpdateTime());
        // eventId is a nullable Long. Without this branch, unboxing a null into bindLong would
        // throw NullPointerException, so null is stored as SQL NULL instead.
        if (value.getEventId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getEventId());
        }
        stmt.bindLong(14, value.getUploadStatus());
        stmt.bindString(15, value.getPlateNbr());
        stmt.bindLong(16, value.getPlateTypeCode());
        stmt.bindString(17, value.getPhotoIndexList());
      }
    };
    this.__updateAdapterOfEvidenceRecord = new EntityDeletionOrUpdateAdapter<EvidenceRecord>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw. The WHERE clause
        // keys the row on startTime, so a record whose startTime is not in the table updates
        // nothing.
        return "UPDATE OR ABORT `evidence_record` SET `startTime` = ?,`daily` = ?,`endTime` = ?,`type` = ?,`userId` = ?,`viocode` = ?,`vioDes` = ?,`rode` = ?,`address` = ?,`manageRoad` = ?,`detailAddress` = ?,`updateTime` = ?,`eventId` = ?,`uploadStatus` = ?,`plateNbr` = ?,`plateTypeCode` = ?,`photoIndexList` = ? WHERE `startTime` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EvidenceRecord value) {
        // Positions 1 to 17 set the columns in the same order as the insert binding, so both bind
        // methods must change together.
        stmt.bindLong(1, value.getStartTime());
        stmt.bindLong(2, value.getDaily());
        stmt.bindLong(3, value.getEndTime());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getUserId());
        stmt.bindString(6, value.getViocode());
        stmt.bindString(7, value.getVioDes());
        stmt.bindString(8, value.getRode());
        stmt.bindString(9, value.getAddress());
        final int _tmp = value.getManageRoad() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindString(11, value.getDetailAddress());
        stmt.bindLong(12, value.getUpdateTime());
        if (value.getEventId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getEventId());
        }
        stmt.bindLong(14, value.getUploadStatus());
        stmt.bindString(15, value.getPlateNbr());
        stmt.bindLong(16, value.getPlateTypeCode());
        stmt.bindString(17, value.getPhotoIndexList());
        // Position 18 fills the WHERE startTime with the same value as position 1. startTime
        // therefore selects the row and cannot itself be changed through update: a record with a
        // different startTime targets a different row.
        stmt.bindLong(18, value.getStartTime());
      }
    };
    this.__preparedStmtOfDeleteDaily = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches daily exactly, unlike queryDailyRecords, which uses >=; deleteDaily(5) removes
        // only rows with daily 5.
        final String _query = "DELETE FROM evidence_record WHERE daily=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose startTime equals the argument, the same column update
        // uses to find a row.
        final String _query = "DELETE FROM evidence_record WHERE startTime = ?";
        return _query;
      }
    };
  }

  // Suspend insert: passing true to CoroutinesRoom.execute runs the Callable on Room's transaction
  // executor, and the caller resumes with Unit once it finishes or fails.
  @Override
  public Object insert(final EvidenceRecord evidenceRecord, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert commit only when setTransactionSuccessful
        // runs; if insert throws, endTransaction in finally rolls it back and the exception
        // reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEvidenceRecord.insert(evidenceRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking update on the caller's thread. The insertion, both deletes and this method each open
  // their own transaction, so nothing here groups them into one atomic change.
  @Override
  public void update(final EvidenceRecord evidenceRecord) {
    // Throws if this blocking call runs on a coroutine context inherited from a suspending Room
    // transaction while this thread is outside it, where the write would not be part of that
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows changed, which is discarded here, so a record with no
      // matching startTime gives no error and no feedback.
      __updateAdapterOfEvidenceRecord.handle(evidenceRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend delete of every row whose daily equals the argument, run in a transaction on Room's
  // transaction executor like insert.
  @Override
  public Object deleteDaily(final long daily, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire() hands out the cached compiled statement or a new one if it is in use; the
        // outer finally returns it with release() even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDaily.acquire();
        int _argIndex = 1;
        // daily is the only placeholder, so it goes to index 1.
        _stmt.bindLong(_argIndex, daily);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored; deleting when no row matches finishes normally
            // with zero rows affected.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteDaily.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking delete of the row keyed by startTime, using the same acquire, bind, transaction and
  // release order as deleteDaily but on the caller's thread.
  @Override
  public void deleteItemById(final long startTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, startTime);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteItemById.release(_stmt);
    }
  }

  // Suspend read of rows with daily at or above the argument and endTime not 0, newest startTime
  // first. For daily 5, rows with daily 5, 6 and 9 and endTime nonzero are returned, while a row
  // with daily 4 or with endTime 0 is not.
  @Override
  public Object queryDailyRecords(final long daily, final Continuation<? super List<EvidenceRecord>> $completion) {
    final String _sql = "SELECT * FROM evidence_record WHERE daily>=? AND endTime!=0 ORDER BY startTime DESC ";
    // Takes a pooled query object sized for one argument. It is bound here on the caller's side
    // and released inside the Callable after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, daily);
    // Passed to execute so cancelling the calling coroutine can also cancel the running SQLite
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction wrapper: the read runs as one query, not inside beginTransaction
    // and endTransaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EvidenceRecord>>() {
      @Override
      public List<EvidenceRecord> call() throws Exception {
        // false skips copying the cursor into memory, so rows are read straight from the SQLite
        // cursor, which must be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once before the loop, so the column order that SELECT *
          // returns does not matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfViocode = CursorUtil.getColumnIndexOrThrow(_cursor, "viocode");
          final int _cursorIndexOfVioDes = CursorUtil.getColumnIndexOrThrow(_cursor, "vioDes");
          final int _cursorIndexOfRode = CursorUtil.getColumnIndexOrThrow(_cursor, "rode");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfManageRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "manageRoad");
          final int _cursorIndexOfDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAddress");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfPlateNbr = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNbr");
          final int _cursorIndexOfPlateTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "plateTypeCode");
          final int _cursorIndexOfPhotoIndexList = CursorUtil.getColumnIndexOrThrow(_cursor, "photoIndexList");
          // getCount() is used only as the initial capacity; the list grows by one item per row
          // read.
          final List<EvidenceRecord> _result = new ArrayList<EvidenceRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EvidenceRecord _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpDaily;
            _tmpDaily = _cursor.getLong(_cursorIndexOfDaily);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // The first five columns go through the constructor and the rest through setters, so
            // the object is complete only after the last setter runs.
            _item = new EvidenceRecord(_tmpStartTime,_tmpDaily,_tmpEndTime,_tmpType,_tmpUserId);
            final String _tmpViocode;
            _tmpViocode = _cursor.getString(_cursorIndexOfViocode);
            _item.setViocode(_tmpViocode);
            final String _tmpVioDes;
            _tmpVioDes = _cursor.getString(_cursorIndexOfVioDes);
            _item.setVioDes(_tmpVioDes);
            final String _tmpRode;
            _tmpRode = _cursor.getString(_cursorIndexOfRode);
            _item.setRode(_tmpRode);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final boolean _tmpManageRoad;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfManageRoad);
            // Any nonzero stored value reads as true, matching the 1/0 written on insert and
            // update.
            _tmpManageRoad = _tmp != 0;
            _item.setManageRoad(_tmpManageRoad);
            final String _tmpDetailAddress;
            _tmpDetailAddress = _cursor.getString(_cursorIndexOfDetailAddress);
            _item.setDetailAddress(_tmpDetailAddress);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final Long _tmpEventId;
            // getLong on a NULL column returns 0, which would look like a real eventId of 0, so
            // NULL is checked first and kept as a null Long.
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            _item.setEventId(_tmpEventId);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            _item.setUploadStatus(_tmpUploadStatus);
            final String _tmpPlateNbr;
            _tmpPlateNbr = _cursor.getString(_cursorIndexOfPlateNbr);
            _item.setPlateNbr(_tmpPlateNbr);
            final int _tmpPlateTypeCode;
            _tmpPlateTypeCode = _cursor.getInt(_cursorIndexOfPlateTypeCode);
            _item.setPlateTypeCode(_tmpPlateTypeCode);
            final String _tmpPhotoIndexList;
            _tmpPhotoIndexList = _cursor.getString(_cursorIndexOfPhotoIndexList);
            _item.setPhotoIndexList(_tmpPhotoIndexList);
            _result.add(_item);
          }
          // No matching rows gives an empty list, never null.
          return _result;
        } finally {
          // Closing the cursor and then releasing the query back to the pool runs whether mapping
          // succeeded or threw; the query must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspend read of rows with startTime at or above fromTime, endTime not 0 and the given type,
  // newest first. Mapping and cleanup are the same as in queryDailyRecords.
  @Override
  public Object queryRecordsByTime(final long fromTime, final int type,
      final Continuation<? super List<EvidenceRecord>> $completion) {
    final String _sql = "SELECT * FROM evidence_record WHERE startTime>=? AND endTime!=0 AND type=? ORDER BY startTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTime);
    // type fills the second placeholder, so fromTime and type must stay in this order to match the
    // SQL text.
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EvidenceRecord>>() {
      @Override
      public List<EvidenceRecord> call() throws Exception {
        // As in queryDailyRecords, the cursor is read directly and closed in finally together with
        // releasing the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfViocode = CursorUtil.getColumnIndexOrThrow(_cursor, "viocode");
          final int _cursorIndexOfVioDes = CursorUtil.getColumnIndexOrThrow(_cursor, "vioDes");
          final int _cursorIndexOfRode = CursorUtil.getColumnIndexOrThrow(_cursor, "rode");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfManageRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "manageRoad");
          final int _cursorIndexOfDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAddress");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfPlateNbr = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNbr");
          final int _cursorIndexOfPlateTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "plateTypeCode");
          final int _cursorIndexOfPhotoIndexList = CursorUtil.getColumnIndexOrThrow(_cursor, "photoIndexList");
          final List<EvidenceRecord> _result = new ArrayList<EvidenceRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EvidenceRecord _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpDaily;
            _tmpDaily = _cursor.getLong(_cursorIndexOfDaily);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new EvidenceRecord(_tmpStartTime,_tmpDaily,_tmpEndTime,_tmpType,_tmpUserId);
            final String _tmpViocode;
            _tmpViocode = _cursor.getString(_cursorIndexOfViocode);
            _item.setViocode(_tmpViocode);
            final String _tmpVioDes;
            _tmpVioDes = _cursor.getString(_cursorIndexOfVioDes);
            _item.setVioDes(_tmpVioDes);
            final String _tmpRode;
            _tmpRode = _cursor.getString(_cursorIndexOfRode);
            _item.setRode(_tmpRode);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final boolean _tmpManageRoad;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfManageRoad);
            // Same 1/0 to boolean mapping as the other readers.
            _tmpManageRoad = _tmp != 0;
            _item.setManageRoad(_tmpManageRoad);
            final String _tmpDetailAddress;
            _tmpDetailAddress = _cursor.getString(_cursorIndexOfDetailAddress);
            _item.setDetailAddress(_tmpDetailAddress);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final Long _tmpEventId;
            // NULL eventId is kept as null rather than read as 0, as in the other readers.
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            _item.setEventId(_tmpEventId);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            _item.setUploadStatus(_tmpUploadStatus);
            final String _tmpPlateNbr;
            _tmpPlateNbr = _cursor.getString(_cursorIndexOfPlateNbr);
            _item.setPlateNbr(_tmpPlateNbr);
            final int _tmpPlateTypeCode;
            _tmpPlateTypeCode = _cursor.getInt(_cursorIndexOfPlateTypeCode);
            _item.setPlateTypeCode(_tmpPlateTypeCode);
            final String _tmpPhotoIndexList;
            _tmpPhotoIndexList = _cursor.getString(_cursorIndexOfPhotoIndexList);
            _item.setPhotoIndexList(_tmpPhotoIndexList);
            _result.add(_item);
          }
          // An empty list when nothing matches fromTime and type.
          return _result;
        } finally {
          // The cursor and pooled query are freed here whatever happens during mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspend read equal to queryRecordsByTime(fromTime, 2): the type is fixed at 2 in the SQL, so
  // only fromTime is bound.
  @Override
  public Object queryAccidentByTime(final long fromTime,
      final Continuation<? super List<EvidenceRecord>> $completion) {
    final String _sql = "SELECT * FROM evidence_record WHERE startTime>=? AND endTime!=0 AND type=2 ORDER BY startTime DESC ";
    // One argument slot, since only fromTime is a placeholder in this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EvidenceRecord>>() {
      @Override
      public List<EvidenceRecord> call() throws Exception {
        // Same direct cursor read and cleanup as the two other list queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfViocode = CursorUtil.getColumnIndexOrThrow(_cursor, "viocode");
          final int _cursorIndexOfVioDes = CursorUtil.getColumnIndexOrThrow(_cursor, "vioDes");
          final int _cursorIndexOfRode = CursorUtil.getColumnIndexOrThrow(_cursor, "rode");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfManageRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "manageRoad");
          final int _cursorIndexOfDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAddress");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfPlateNbr = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNbr");
          final int _cursorIndexOfPlateTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "plateTypeCode");
          final int _cursorIndexOfPhotoIndexList = CursorUtil.getColumnIndexOrThrow(_cursor, "photoIndexList");
          final List<EvidenceRecord> _result = new ArrayList<EvidenceRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EvidenceRecord _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpDaily;
            _tmpDaily = _cursor.getLong(_cursorIndexOfDaily);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new EvidenceRecord(_tmpStartTime,_tmpDaily,_tmpEndTime,_tmpType,_tmpUserId);
            final String _tmpViocode;
            _tmpViocode = _cursor.getString(_cursorIndexOfViocode);
            _item.setViocode(_tmpViocode);
            final String _tmpVioDes;
            _tmpVioDes = _cursor.getString(_cursorIndexOfVioDes);
            _item.setVioDes(_tmpVioDes);
            final String _tmpRode;
            _tmpRode = _cursor.getString(_cursorIndexOfRode);
            _item.setRode(_tmpRode);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final boolean _tmpManageRoad;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfManageRoad);
            // Nonzero manageRoad reads as true here as in every reader.
            _tmpManageRoad = _tmp != 0;
            _item.setManageRoad(_tmpManageRoad);
            final String _tmpDetailAddress;
            _tmpDetailAddress = _cursor.getString(_cursorIndexOfDetailAddress);
            _item.setDetailAddress(_tmpDetailAddress);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final Long _tmpEventId;
            // NULL is checked first so a missing eventId is not read as 0.
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            _item.setEventId(_tmpEventId);
            final int _tmpUploadStatus;
            _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            _item.setUploadStatus(_tmpUploadStatus);
            final String _tmpPlateNbr;
            _tmpPlateNbr = _cursor.getString(_cursorIndexOfPlateNbr);
            _item.setPlateNbr(_tmpPlateNbr);
            final int _tmpPlateTypeCode;
            _tmpPlateTypeCode = _cursor.getInt(_cursorIndexOfPlateTypeCode);
            _item.setPlateTypeCode(_tmpPlateTypeCode);
            final String _tmpPhotoIndexList;
            _tmpPhotoIndexList = _cursor.getString(_cursorIndexOfPhotoIndexList);
            _item.setPhotoIndexList(_tmpPhotoIndexList);
            _result.add(_item);
          }
          // Returns an empty list when no type 2 row matches.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking lookup by startTime that returns one record or null.
  @Override
  public EvidenceRecord findByStartTime(final long startTime) {
    final String _sql = "SELECT * FROM evidence_record WHERE startTime==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    // The query is bound before this check; the check then throws if this blocking read runs on a
    // coroutine context inherited from a suspending Room transaction while this thread is outside
    // it.
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread with no transaction, unlike the suspend reads, which are handed
    // to CoroutinesRoom.execute.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "daily");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfViocode = CursorUtil.getColumnIndexOrThrow(_cursor, "viocode");
      final int _cursorIndexOfVioDes = CursorUtil.getColumnIndexOrThrow(_cursor, "vioDes");
      final int _cursorIndexOfRode = CursorUtil.getColumnIndexOrThrow(_cursor, "rode");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfManageRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "manageRoad");
      final int _cursorIndexOfDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAddress");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfPlateNbr = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNbr");
      final int _cursorIndexOfPlateTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "plateTypeCode");
      final int _cursorIndexOfPhotoIndexList = CursorUtil.getColumnIndexOrThrow(_cursor, "photoIndexList");
      final EvidenceRecord _result;
      // Only the first row is mapped; any further matching rows are not read.
      if(_cursor.moveToFirst()) {
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpDaily;
        _tmpDaily = _cursor.getLong(_cursorIndexOfDaily);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result = new EvidenceRecord(_tmpStartTime,_tmpDaily,_tmpEndTime,_tmpType,_tmpUserId);
        final String _tmpViocode;
        _tmpViocode = _cursor.getString(_cursorIndexOfViocode);
        _result.setViocode(_tmpViocode);
        final String _tmpVioDes;
        _tmpVioDes = _cursor.getString(_cursorIndexOfVioDes);
        _result.setVioDes(_tmpVioDes);
        final String _tmpRode;
        _tmpRode = _cursor.getString(_cursorIndexOfRode);
        _result.setRode(_tmpRode);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final boolean _tmpManageRoad;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfManageRoad);
        _tmpManageRoad = _tmp != 0;
        _result.setManageRoad(_tmpManageRoad);
        final String _tmpDetailAddress;
        _tmpDetailAddress = _cursor.getString(_cursorIndexOfDetailAddress);
        _result.setDetailAddress(_tmpDetailAddress);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final Long _tmpEventId;
        // A NULL eventId stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        }
        _result.setEventId(_tmpEventId);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _result.setUploadStatus(_tmpUploadStatus);
        final String _tmpPlateNbr;
        _tmpPlateNbr = _cursor.getString(_cursorIndexOfPlateNbr);
        _result.setPlateNbr(_tmpPlateNbr);
        final int _tmpPlateTypeCode;
        _tmpPlateTypeCode = _cursor.getInt(_cursorIndexOfPlateTypeCode);
        _result.setPlateTypeCode(_tmpPlateTypeCode);
        final String _tmpPhotoIndexList;
        _tmpPhotoIndexList = _cursor.getString(_cursorIndexOfPhotoIndexList);
        _result.setPhotoIndexList(_tmpPhotoIndexList);
      } else {
        // No row with that startTime yields null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both the found and the not-found
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, since every column here maps to a primitive, String or Long without a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
