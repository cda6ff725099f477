/*
 * Stores media-file cache records and keyboard key bindings in a Room-backed SQLite database, and
 * reads them back into MediaFileCache and KeyBoardEntity objects. The constructor builds every
 * insert adapter, the update adapter and the shared delete statements once, and all of them run
 * against the same RoomDatabase. Each write runs inside a begin/setTransactionSuccessful/end
 * transaction, so a write that throws is rolled back. Blocking methods first assert that no
 * suspending transaction is open, while coroutine methods hand their work to
 * CoroutinesRoom.execute. The media file type is stored as its enum name text and parsed back
 * through two private switch converters.
 */
package com.tellevan.fusion5.entity.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tellevan.fusion5.entity.keyborad.KeyBoardEntity;
import com.tellevan.fusion5.entity.media.MediaFileCache;

import dji.sdk.keyvalue.value.camera.MediaFileType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaFileCacheDao_Impl implements MediaFileCacheDao {
  // Every adapter, shared statement and query in this class runs against this one database, and
  // its transaction calls group their writes.
  private final RoomDatabase __db;

  // The insert uses INSERT OR IGNORE. A row that breaks a uniqueness constraint is dropped, and
  // the existing row stays unchanged.
  private final EntityInsertionAdapter<MediaFileCache> __insertionAdapterOfMediaFileCache;

  // The insert uses INSERT OR REPLACE. An existing row whose key collides is deleted, and the new
  // row takes its place.
  private final EntityInsertionAdapter<KeyBoardEntity> __insertionAdapterOfKeyBoardEntity;

  // Rows are matched on both id and fileName. OR REPLACE means that if the new values collide with
  // another row's unique key, that other row is removed.
  private final EntityDeletionOrUpdateAdapter<MediaFileCache> __updateAdapterOfMediaFileCache;

  // Shared statements are compiled once and reused. Each use must call acquire and then release,
  // or later callers cannot reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteKeyboardByCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteKeyboardAll;

  public MediaFileCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaFileCache = new EntityInsertionAdapter<MediaFileCache>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here must match the bind indexes 1 to 8 in bind below. Reordering one
        // without the other would write values into the wrong columns.
        return "INSERT OR IGNORE INTO `MediaFileCache` (`id`,`fileName`,`fileType`,`createTime`,`download`,`upload`,`url`,`evRecordTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull MediaFileCache entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getFileName());
        // The file type is stored as text through the name converter, so MediaFileType.MP4 becomes
        // the string "MP4".
        statement.bindString(3, __MediaFileType_enumToString(entity.getFileType()));
        statement.bindLong(4, entity.getCreateTime());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers treat any
        // non-zero value as true.
        _tmp = entity.getDownload() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getUpload() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindString(7, entity.getUrl());
        statement.bindLong(8, entity.getEvRecordTime());
      }
    };
    this.__insertionAdapterOfKeyBoardEntity = new EntityInsertionAdapter<KeyBoardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `keyboard` (`keycode`,`title`,`functionValue`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull KeyBoardEntity entity) {
        statement.bindLong(1, entity.getKeycode());
        statement.bindString(2, entity.getTitle());
        statement.bindLong(3, entity.getFunctionValue());
      }
    };
    this.__updateAdapterOfMediaFileCache = new EntityDeletionOrUpdateAdapter<MediaFileCache>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause takes its values from the same entity as the SET clause, so id and
        // fileName are rewritten to the values they already hold. The other six columns get the
        // new data.
        return "UPDATE OR REPLACE `MediaFileCache` SET `id` = ?,`fileName` = ?,`fileType` = ?,`createTime` = ?,`download` = ?,`upload` = ?,`url` = ?,`evRecordTime` = ? WHERE `id` = ? AND `fileName` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull MediaFileCache entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getFileName());
        statement.bindString(3, __MediaFileType_enumToString(entity.getFileType()));
        statement.bindLong(4, entity.getCreateTime());
        final int _tmp;
        _tmp = entity.getDownload() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getUpload() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindString(7, entity.getUrl());
        statement.bindLong(8, entity.getEvRecordTime());
        // Bind slots 9 and 10 repeat id and fileName for the WHERE clause. An entity whose
        // id/fileName pair matches no row updates nothing.
        statement.bindLong(9, entity.getId());
        statement.bindString(10, entity.getFileName());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement is a single-row delete keyed only by id, so fileName is ignored here. This
        // differs from the update, which matches on both columns.
        final String _query = "DELETE FROM MediaFileCache WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteKeyboardByCode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM keyboard where keycode =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteKeyboardAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The condition 1=1 is true for every row, so this statement clears the whole keyboard
        // table.
        final String _query = "Delete FROM keyboard where 1=1";
        return _query;
      }
    };
  }

  // Blocking insert. The assert guards against calling it on a thread that is inside a suspending
  // transaction. The endTransaction call in finally rolls the insert back if
  // setTransactionSuccessful was not reached.
  @Override
  public void insert(final MediaFileCache mediaFileCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaFileCache.insert(mediaFileCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending bulk insert. The true flag runs the callable in a transaction context, and the
  // explicit transaction inside keeps the whole list atomic. Rows that collide are skipped by OR
  // IGNORE and do not abort the batch, but any exception discards every row in the list.
  @Override
  public Object insertAll(final List<MediaFileCache> data, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMediaFileCache.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending insert that returns the SQLite row id of the written row. Under OR REPLACE a
  // collision deletes the old row first, so the id is the new row's id.
  @Override
  public Object insertKeyboardEntity(final KeyBoardEntity keyBoardEntity,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfKeyBoardEntity.insertAndReturnId(keyBoardEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking update. handle returns the number of rows changed, but this method discards it. The
  // caller cannot tell whether any row matched the id and fileName pair.
  @Override
  public void update(final MediaFileCache mediaFileCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMediaFileCache.handle(mediaFileCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking delete of the MediaFileCache row with this id. Deleting an id that does not exist
  // changes nothing and raises no error.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire may hand back the cached shared statement. The outer finally releases it even if the
    // transaction throws, so later deletes can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Suspending delete of the keyboard row with this keycode. The statement is acquired and bound
  // inside the callable, so the shared statement is held only while the coroutine's database work
  // runs.
  @Override
  public Object deleteKeyboardByCode(final int code, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKeyboardByCode.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, code);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteKeyboardByCode.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending wipe of every keyboard row. It follows the same acquire, transaction and release
  // order as the other shared-statement deletes.
  @Override
  public Object deleteKeyboardAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKeyboardAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteKeyboardAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the row whose id and fileName both match, or null if none does. The pooled
  // RoomSQLiteQuery is released in finally together with the cursor.
  @Override
  public MediaFileCache findById(final int id, final String fileName) {
    final String _sql = "SELECT * FROM MediaFileCache WHERE id = ? and fileName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, fileName);
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied into memory, and no cancellation signal is
    // passed. The query runs on the caller's thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before reading. A missing column throws here
      // instead of returning bad data later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfEvRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "evRecordTime");
      final MediaFileCache _result;
      // Only the first row is used. If several rows matched, the rest are ignored, and no row
      // gives a null result.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final MediaFileType _tmpFileType;
        // The stored text must exactly match a known constant name. Unknown text makes the
        // converter throw IllegalArgumentException, and a NULL column gives a null String, which a
        // Java switch rejects with NullPointerException.
        _tmpFileType = __MediaFileType_stringToEnum(_cursor.getString(_cursorIndexOfFileType));
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownload);
        _tmpDownload = _tmp != 0;
        final boolean _tmpUpload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUpload);
        _tmpUpload = _tmp_1 != 0;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        // The constructor takes seven of the eight columns. evRecordTime is read afterwards and
        // set through its setter.
        _result = new MediaFileCache(_tmpId,_tmpFileName,_tmpFileType,_tmpCreateTime,_tmpDownload,_tmpUpload,_tmpUrl);
        final long _tmpEvRecordTime;
        _tmpEvRecordTime = _cursor.getLong(_cursorIndexOfEvRecordTime);
        _result.setEvRecordTime(_tmpEvRecordTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks rows up by fileName alone. When several rows share a name, which one comes first is up
  // to SQLite, because the query has no ORDER BY.
  @Override
  public MediaFileCache findByName(final String fileName) {
    final String _sql = "SELECT * FROM MediaFileCache WHERE  fileName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fileName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfEvRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "evRecordTime");
      final MediaFileCache _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final MediaFileType _tmpFileType;
        _tmpFileType = __MediaFileType_stringToEnum(_cursor.getString(_cursorIndexOfFileType));
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownload);
        _tmpDownload = _tmp != 0;
        final boolean _tmpUpload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUpload);
        _tmpUpload = _tmp_1 != 0;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result = new MediaFileCache(_tmpId,_tmpFileName,_tmpFileType,_tmpCreateTime,_tmpDownload,_tmpUpload,_tmpUrl);
        final long _tmpEvRecordTime;
        _tmpEvRecordTime = _cursor.getLong(_cursorIndexOfEvRecordTime);
        _result.setEvRecordTime(_tmpEvRecordTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose evRecordTime equals evTime, in no set order. If none match, it returns
  // an empty list, never null.
  @Override
  public List<MediaFileCache> findByGropEvidence(final long evTime) {
    final String _sql = "SELECT * FROM MediaFileCache WHERE  evRecordTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, evTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfEvRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "evRecordTime");
      // The list is pre-sized to the cursor's row count, so adding every row needs no regrowth.
      final List<MediaFileCache> _result = new ArrayList<MediaFileCache>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MediaFileCache _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final MediaFileType _tmpFileType;
        _tmpFileType = __MediaFileType_stringToEnum(_cursor.getString(_cursorIndexOfFileType));
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownload);
        _tmpDownload = _tmp != 0;
        final boolean _tmpUpload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUpload);
        _tmpUpload = _tmp_1 != 0;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new MediaFileCache(_tmpId,_tmpFileName,_tmpFileType,_tmpCreateTime,_tmpDownload,_tmpUpload,_tmpUrl);
        final long _tmpEvRecordTime;
        _tmpEvRecordTime = _cursor.getLong(_cursorIndexOfEvRecordTime);
        _item.setEvRecordTime(_tmpEvRecordTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects rows with createTime at or after start, skips rows whose evRecordTime is 0, and sorts
  // newest first. For example, with start=100 and rows (createTime, evRecordTime) of (90,5),
  // (100,0), (150,7) and (120,3), the result is 150 and then 120. The row at 100 is dropped
  // because of its zero evRecordTime.
  @Override
  public List<MediaFileCache> findMediaFileTime(final long start) {
    final String _sql = "SELECT * FROM MediaFileCache WHERE  createTime >= ? AND evRecordTime!=0 ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfEvRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "evRecordTime");
      // The list is sized to the cursor count, and rows are added in the cursor's createTime DESC
      // order.
      final List<MediaFileCache> _result = new ArrayList<MediaFileCache>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MediaFileCache _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final MediaFileType _tmpFileType;
        _tmpFileType = __MediaFileType_stringToEnum(_cursor.getString(_cursorIndexOfFileType));
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownload);
        _tmpDownload = _tmp != 0;
        final boolean _tmpUpload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUpload);
        _tmpUpload = _tmp_1 != 0;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new MediaFileCache(_tmpId,_tmpFileName,_tmpFileType,_tmpCreateTime,_tmpDownload,_tmpUpload,_tmpUrl);
        final long _tmpEvRecordTime;
        _tmpEvRecordTime = _cursor.getLong(_cursorIndexOfEvRecordTime);
        _item.setEvRecordTime(_tmpEvRecordTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of the whole keyboard table. The query is acquired outside the callable but
  // released in its finally, after the rows are read. The cancellation signal lets a cancelled
  // coroutine abort the query, and the false flag means no transaction is opened.
  @Override
  public Object getKeyboards(Continuation<? super List<KeyBoardEntity>> $completion) {
    final String _sql = "SELECT * FROM keyboard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<KeyBoardEntity>>() {
      @Override
      public List<KeyBoardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKeycode = CursorUtil.getColumnIndexOrThrow(_cursor, "keycode");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFunctionValue = CursorUtil.getColumnIndexOrThrow(_cursor, "functionValue");
          final List<KeyBoardEntity> _result = new ArrayList<KeyBoardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final KeyBoardEntity _item;
            final int _tmpKeycode;
            _tmpKeycode = _cursor.getInt(_cursorIndexOfKeycode);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            // KeyBoardEntity is built from keycode and title, and functionValue is applied
            // afterwards through its setter.
            _item = new KeyBoardEntity(_tmpKeycode,_tmpTitle);
            final int _tmpFunctionValue;
            _tmpFunctionValue = _cursor.getInt(_cursorIndexOfFunctionValue);
            _item.setFunctionValue(_tmpFunctionValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending lookup by keycode. It returns the first matching row, or null when no keyboard row
  // has that keycode.
  @Override
  public Object getKeyboardByKeycode(final int keycode,
      Continuation<? super KeyBoardEntity> $completion) {
    final String _sql = "SELECT * FROM keyboard where keycode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, keycode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<KeyBoardEntity>() {
      @Override
      public KeyBoardEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKeycode = CursorUtil.getColumnIndexOrThrow(_cursor, "keycode");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFunctionValue = CursorUtil.getColumnIndexOrThrow(_cursor, "functionValue");
          final KeyBoardEntity _result;
          // If the cursor is empty, moveToFirst returns false and the null branch is taken.
          if (_cursor.moveToFirst()) {
            final int _tmpKeycode;
            _tmpKeycode = _cursor.getInt(_cursorIndexOfKeycode);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result = new KeyBoardEntity(_tmpKeycode,_tmpTitle);
            final int _tmpFunctionValue;
            _tmpFunctionValue = _cursor.getInt(_cursorIndexOfFunctionValue);
            _result.setFunctionValue(_tmpFunctionValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking delete of every id in the list, as one IN statement. For example, the list [3, 7]
  // builds "DELETE FROM MediaFileCache WHERE id in (?,?)" and binds 3 and 7. The statement is
  // compiled on each call, because its placeholder count depends on the list size.
  @Override
  public void deleteAll(final List<Integer> data) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM MediaFileCache WHERE id in (");
    final int _inputSize = data.size();
    // One "?" is added per element, joined by commas. An empty list leaves "in ()", which SQLite
    // accepts as matching no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : data) {
      // Placeholders are numbered from 1 in list order. Unboxing a null element throws
      // NullPointerException before the transaction starts.
      _stmt.bindLong(_argIndex, _item.intValue());
      _argIndex ++;
    }
    // The statement is compiled and fully bound before the transaction opens, so a binding failure
    // never leaves a transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that no external type-converter classes are required. The only non-primitive column,
  // fileType, is converted by the two private methods below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each MediaFileType constant to text identical to its name, which is what the fileType
  // column stores. Any value without a case falls to default and throws, so an insert or update
  // carrying it fails inside its transaction.
  private String __MediaFileType_enumToString(@NonNull final MediaFileType _value) {
    switch (_value) {
      case JPEG:
      return "JPEG";
      case DNG:
      return "DNG";
      case MOV:
      return "MOV";
      case MP4:
      return "MP4";
      case PANORAMA:
      return "PANORAMA";
      case TIFF:
      return "TIFF";
      case UL_CTRL_INFO:
      return "UL_CTRL_INFO";
      case UL_CTRL_INFO_LZ4:
      return "UL_CTRL_INFO_LZ4";
      case SEQ:
      return "SEQ";
      case TIFF_SEQ:
      return "TIFF_SEQ";
      case AUDIO:
      return "AUDIO";
      case PAYLOAD_WIDGET_JSON:
      return "PAYLOAD_WIDGET_JSON";
      case PHOTO_FOLDER:
      return "PHOTO_FOLDER";
      case VIDEO_FOLDER:
      return "VIDEO_FOLDER";
      case FOLDER_ATTR:
      return "FOLDER_ATTR";
      case LRF:
      return "LRF";
      case THM:
      return "THM";
      case SCR:
      return "SCR";
      case CNDG:
      return "CNDG";
      case LDR:
      return "LDR";
      case LDRT:
      return "LDRT";
      case RPT:
      return "RPT";
      case MET:
      return "MET";
      case RTK:
      return "RTK";
      case SIG:
      return "SIG";
      case WITHOUT_FUSION:
      return "WITHOUT_FUSION";
      case CLC:
      return "CLC";
      case CLI:
      return "CLI";
      case IMU:
      return "IMU";
      case RTL:
      return "RTL";
      case RTB:
      return "RTB";
      case RTS:
      return "RTS";
      case RPOS:
      return "RPOS";
      case PPK_RAW:
      return "PPK_RAW";
      case PPK_OBS:
      return "PPK_OBS";
      case PPK_NAV:
      return "PPK_NAV";
      case TIMESTAMP:
      return "TIMESTAMP";
      case TS:
      return "TS";
      case HEIF:
      return "HEIF";
      case ZIP:
      return "ZIP";
      case UNKNOWN:
      return "UNKNOWN";
      default:
      // Reached only for a value not matched by any case above. The exception aborts the bind, so
      // the write is rolled back.
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the name converter. The match is exact and case-sensitive, so "MP4" gives
  // MediaFileType.MP4, while "mp4" or any other text reaches default and throws.
  private MediaFileType __MediaFileType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "JPEG":
      return MediaFileType.JPEG;
      case "DNG":
      return MediaFileType.DNG;
      case "MOV":
      return MediaFileType.MOV;
      case "MP4":
      return MediaFileType.MP4;
      case "PANORAMA":
      return MediaFileType.PANORAMA;
      case "TIFF":
      return MediaFileType.TIFF;
      case "UL_CTRL_INFO":
      return MediaFileType.UL_CTRL_INFO;
      case "UL_CTRL_INFO_LZ4":
      return MediaFileType.UL_CTRL_INFO_LZ4;
      case "SEQ":
      return MediaFileType.SEQ;
      case "TIFF_SEQ":
      return MediaFileType.TIFF_SEQ;
      case "AUDIO":
      return MediaFileType.AUDIO;
      case "PAYLOAD_WIDGET_JSON":
      return MediaFileType.PAYLOAD_WIDGET_JSON;
      case "PHOTO_FOLDER":
      return MediaFileType.PHOTO_FOLDER;
      case "VIDEO_FOLDER":
      return MediaFileType.VIDEO_FOLDER;
      case "FOLDER_ATTR":
      return MediaFileType.FOLDER_ATTR;
      case "LRF":
      return MediaFileType.LRF;
      case "THM":
      return MediaFileType.THM;
      case "SCR":
      return MediaFileType.SCR;
      case "CNDG":
      return MediaFileType.CNDG;
      case "LDR":
      return MediaFileType.LDR;
      case "LDRT":
      return MediaFileType.LDRT;
      case "RPT":
      return MediaFileType.RPT;
      case "MET":
      return MediaFileType.MET;
      case "RTK":
      return MediaFileType.RTK;
      case "SIG":
      return MediaFileType.SIG;
      case "WITHOUT_FUSION":
      return MediaFileType.WITHOUT_FUSION;
      case "CLC":
      return MediaFileType.CLC;
      case "CLI":
      return MediaFileType.CLI;
      case "IMU":
      return MediaFileType.IMU;
      case "RTL":
      return MediaFileType.RTL;
      case "RTB":
      return MediaFileType.RTB;
      case "RTS":
      return MediaFileType.RTS;
      case "RPOS":
      return MediaFileType.RPOS;
      case "PPK_RAW":
      return MediaFileType.PPK_RAW;
      case "PPK_OBS":
      return MediaFileType.PPK_OBS;
      case "PPK_NAV":
      return MediaFileType.PPK_NAV;
      case "TIMESTAMP":
      return MediaFileType.TIMESTAMP;
      case "TS":
      return MediaFileType.TS;
      case "HEIF":
      return MediaFileType.HEIF;
      case "ZIP":
      return MediaFileType.ZIP;
      case "UNKNOWN":
      return MediaFileType.UNKNOWN;
      default:
      // Throws for any stored text that has no case above, so a row with unexpected fileType text
      // makes the whole read fail instead of being skipped.
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
