/*
 * Implements the Room database for three tables, MediaFileCache, keyboard and evidence_record, at
 * schema version 1. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and
 * validates those tables, stores the identity hash, and hands the callback to the configured
 * SQLite helper factory. The invalidation tracker watches the same three tables so observers learn
 * of writes. The DAO accessors build MediaFileCacheDao_Impl and EvidenceRecordDao_Impl on first
 * use and cache them. clearAllTables empties all three tables in one transaction, then checkpoints
 * the write-ahead log and vacuums.
 */
package com.tellevan.fusion5.entity.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Cached DAO that mediaFileCacheDao creates on first call. It is volatile so the unlocked
  // fast-path read sees a fully constructed instance published by another thread.
  private volatile MediaFileCacheDao _mediaFileCacheDao;

  // Cached DAO for evidenceRecordDao, filled lazily under the same rules as _mediaFileCacheDao.
  private volatile EvidenceRecordDao _evidenceRecordDao;

  // The returned helper opens the file named in config and runs this delegate's create, migrate,
  // validate and open steps around that open.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. RoomOpenHelper compares it with the version stored in
    // the file to decide whether to run createAllTables and onCreate for a new file, run a
    // migration for an older one, or do neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The composite key (id, fileName) lets two rows share an id when their file names differ;
        // for example, id 5 with "a.jpg" and id 5 with "b.jpg" both fit, but a second id 5 with
        // "a.jpg" violates the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaFileCache` (`id` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `fileType` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `download` INTEGER NOT NULL, `upload` INTEGER NOT NULL, `url` TEXT NOT NULL, `evRecordTime` INTEGER NOT NULL, PRIMARY KEY(`id`, `fileName`))");
        // keycode alone is the key, so each key code has at most one title and function value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `keyboard` (`keycode` INTEGER NOT NULL, `title` TEXT NOT NULL, `functionValue` INTEGER NOT NULL, PRIMARY KEY(`keycode`))");
        // startTime is the only key column, so two evidence records with the same startTime
        // conflict. eventId is the only column in the whole schema without NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `evidence_record` (`startTime` INTEGER NOT NULL, `daily` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `viocode` TEXT NOT NULL, `vioDes` TEXT NOT NULL, `rode` TEXT NOT NULL, `address` TEXT NOT NULL, `manageRoad` INTEGER NOT NULL, `detailAddress` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `eventId` INTEGER, `uploadStatus` INTEGER NOT NULL, `plateNbr` TEXT NOT NULL, `plateTypeCode` INTEGER NOT NULL, `photoIndexList` TEXT NOT NULL, PRIMARY KEY(`startTime`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps its identity hash in row 42 of room_master_table and checks it on later
        // opens. This literal must stay equal to the first hash passed to RoomOpenHelper below, or
        // the stored schema is treated as different.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47d154137d0783927cf454d22a155ae3')");
      }

      // Room calls this during a destructive migration. It removes the three tables and then tells
      // each registered callback; createAllTables then rebuilds the tables empty.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drop order does not matter because no foreign keys link these tables.
        db.execSQL("DROP TABLE IF EXISTS `MediaFileCache`");
        db.execSQL("DROP TABLE IF EXISTS `keyboard`");
        db.execSQL("DROP TABLE IF EXISTS `evidence_record`");
        // mCallbacks is read once into a local so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a newly created file, after createAllTables, and forwards to the registered
      // callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Stores the connection in mDatabase and starts invalidation tracking on it before any
      // registered onOpen callback runs, so writes those callbacks make are already tracked.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears Room's full-text-search content-sync triggers before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. The first mismatch returns a failed result that names the table, its
      // entity class and both descriptions, and Room then refuses to open the database. Success is
      // returned only when all three tables match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Initial capacity 8 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsMediaFileCache = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, type, notNull, primary-key position (0 means not in the key),
        // default value and origin. id is key position 1 and fileName is position 2, matching
        // PRIMARY KEY(id, fileName) in createAllTables.
        _columnsMediaFileCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFileCache.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFileCache.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFileCache.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFileCache.put("download", new TableInfo.Column("download", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFileCache.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFileCache.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFileCache.put("evRecordTime", new TableInfo.Column("evRecordTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaFileCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaFileCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaFileCache = new TableInfo("MediaFileCache", _columnsMediaFileCache, _foreignKeysMediaFileCache, _indicesMediaFileCache);
        final TableInfo _existingMediaFileCache = TableInfo.read(db, "MediaFileCache");
        // Any difference in column type, nullability, key position, foreign keys or indices
        // between the expected and found table makes this check fail.
        if (!_infoMediaFileCache.equals(_existingMediaFileCache)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaFileCache(com.tellevan.fusion5.entity.media.MediaFileCache).\n"
                  + " Expected:\n" + _infoMediaFileCache + "\n"
                  + " Found:\n" + _existingMediaFileCache);
        }
        final HashMap<String, TableInfo.Column> _columnsKeyboard = new HashMap<String, TableInfo.Column>(3);
        // keycode is at key position 1 and is the table's only key column.
        _columnsKeyboard.put("keycode", new TableInfo.Column("keycode", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyboard.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyboard.put("functionValue", new TableInfo.Column("functionValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyboard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyboard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyboard = new TableInfo("keyboard", _columnsKeyboard, _foreignKeysKeyboard, _indicesKeyboard);
        final TableInfo _existingKeyboard = TableInfo.read(db, "keyboard");
        if (!_infoKeyboard.equals(_existingKeyboard)) {
          return new RoomOpenHelper.ValidationResult(false, "keyboard(com.tellevan.fusion5.entity.keyborad.KeyBoardEntity).\n"
                  + " Expected:\n" + _infoKeyboard + "\n"
                  + " Found:\n" + _existingKeyboard);
        }
        final HashMap<String, TableInfo.Column> _columnsEvidenceRecord = new HashMap<String, TableInfo.Column>(17);
        // startTime is at key position 1, the sole key column, as in the CREATE statement.
        _columnsEvidenceRecord.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("daily", new TableInfo.Column("daily", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("viocode", new TableInfo.Column("viocode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("vioDes", new TableInfo.Column("vioDes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("rode", new TableInfo.Column("rode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("manageRoad", new TableInfo.Column("manageRoad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("detailAddress", new TableInfo.Column("detailAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here only, matching the nullable eventId column. Changing nullability
        // means editing both this line and the CREATE statement together.
        _columnsEvidenceRecord.put("eventId", new TableInfo.Column("eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("plateNbr", new TableInfo.Column("plateNbr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("plateTypeCode", new TableInfo.Column("plateTypeCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvidenceRecord.put("photoIndexList", new TableInfo.Column("photoIndexList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvidenceRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvidenceRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvidenceRecord = new TableInfo("evidence_record", _columnsEvidenceRecord, _foreignKeysEvidenceRecord, _indicesEvidenceRecord);
        final TableInfo _existingEvidenceRecord = TableInfo.read(db, "evidence_record");
        if (!_infoEvidenceRecord.equals(_existingEvidenceRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "evidence_record(com.tellevan.fusion5.entity.media.EvidenceRecord).\n"
                  + " Expected:\n" + _infoEvidenceRecord + "\n"
                  + " Found:\n" + _existingEvidenceRecord);
        }
        // Reached only after all three tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "47d154137d0783927cf454d22a155ae3", "50cc300362cc2daa6105b16741c7389f");
    // Binds the callback to the database name from config; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through config chooses the SQLite implementation behind the returned
    // helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The empty shadow-table and view maps mean no tracked name needs to be mapped to another
    // table. Only writes to these three tables notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MediaFileCache","keyboard","evidence_record");
  }

  // Deletes every row from the three tables inside one transaction. If any DELETE throws,
  // setTransactionSuccessful is skipped and the transaction rolls back, so no table is partly
  // cleared. The finally block still ends the transaction and runs cleanup.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database builder allowed main-thread queries, because
    // this method blocks on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MediaFileCache`");
      _db.execSQL("DELETE FROM `keyboard`");
      _db.execSQL("DELETE FROM `evidence_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL write-ahead-log checkpoint copies logged pages back into the main file. The cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open, for example when this method was called from inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type-converter classes each DAO needs, so Room can check that they are
  // present when the database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MediaFileCacheDao.class, MediaFileCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EvidenceRecordDao.class, EvidenceRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so the builder needs no auto-migration spec instances.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so Room has no automatic schema migrations to apply.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: once the DAO exists, the first read returns it without taking the
  // lock. Inside the lock the null check repeats, so two threads racing here still create only one
  // MediaFileCacheDao_Impl.
  @Override
  public MediaFileCacheDao mediaFileCacheDao() {
    if (_mediaFileCacheDao != null) {
      return _mediaFileCacheDao;
    } else {
      synchronized(this) {
        if(_mediaFileCacheDao == null) {
          _mediaFileCacheDao = new MediaFileCacheDao_Impl(this);
        }
        return _mediaFileCacheDao;
      }
    }
  }

  // Uses the same lazy, single-instance pattern as mediaFileCacheDao, with its own field but the
  // same lock on this.
  @Override
  public EvidenceRecordDao evidenceRecordDao() {
    if (_evidenceRecordDao != null) {
      return _evidenceRecordDao;
    } else {
      synchronized(this) {
        if(_evidenceRecordDao == null) {
          _evidenceRecordDao = new EvidenceRecordDao_Impl(this);
        }
        return _evidenceRecordDao;
      }
    }
  }
}
