/*
 * Supplies the Room open helper, invalidation tracker and table clearing for a database with one
 * table, tb_time, which stores a duration per course keyed by course type and course id.
 * createOpenHelper wraps a delegate whose hooks create and drop the tables, check the on-disk
 * schema, and forward create, open and drop events to any registered callbacks. That delegate
 * becomes the SQLite callback for the helper built by the configured factory. The open hook stores
 * the database handle before invalidation tracking starts, and the tracker watches only tb_time.
 */
package com.melsanor.live.viewmodels.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;

public final class TimeDatabase_Impl extends TimeDatabase {

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1, compared with the version stored in the database file.
    final RoomOpenHelper.Delegate _openDelegate = new RoomOpenHelper.Delegate(config, new RoomOpenHelper.Delegate.Hooks(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key allows one row per pair of course type and course id; a second
        // insert for the same pair conflicts.
        _db.execSql("CREATE TABLE IF NOT EXISTS `tb_time` (`course_type` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`course_type`, `course_id`))");
        _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash, the same string passed to the delegate below, so a
        // later open can tell whether the file matches this schema.
        _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76ef1fc5cff05a1d09354f258353c859')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSql("DROP TABLE IF EXISTS `tb_time`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onTablesDropped(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker is initialised and the callbacks run, so both see an open
        // database through the base class.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears invalidation triggers so migration SQL runs on the bare tables.
        DBUtil.removeSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.Delegate.SchemaResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTbTime = new HashMap<String, TableInfo.Column>(3);
        // The fourth argument is the primary key position: course_type is 1 and course_id is 2,
        // while duration's 0 marks it as outside the key.
        _columnsTbTime.put("course_type", new TableInfo.Column("course_type", "INTEGER", true, 1, null, 1));
        _columnsTbTime.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 2, null, 1));
        _columnsTbTime.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _expectedTbTime = new TableInfo("tb_time", _columnsTbTime, _foreignKeysTbTime, _indicesTbTime);
        final TableInfo _existingTbTime = TableInfo.read(_db, "tb_time");
        // Any difference in columns, types, nullability or key order fails validation, and the
        // result reports both table descriptions.
        if (!_expectedTbTime.equals(_existingTbTime)) {
          return new RoomOpenHelper.Delegate.SchemaResult(false, "tb_time(com.melsanor.live.viewmodels.data.TimeEntry).\n"
                  + " Expected:\n" + _expectedTbTime + "\n"
                  + " Found:\n" + _existingTbTime);
        }
        return new RoomOpenHelper.Delegate.SchemaResult(true, null);
      }
    }, "76ef1fc5cff05a1d09354f258353c859", "26c28baf00c1a25045d42a59e46d91d5");
    final SupportSQLiteOpenHelper.Config _sqliteConfig = SupportSQLiteOpenHelper.Config.builder(config.context)
            .setName(config.name)
            .setCallback(_openDelegate)
            .build();
    final SupportSQLiteOpenHelper _helper = config.helperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so tb_time is the only table observers are notified
    // about.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_time");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so the base class rejects calls from the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().writableDatabase();
    try {
      super.beginTransaction();
      _db.execSql("DELETE FROM `tb_time`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint pushes the changes into the main file;
      // without WAL, VACUUM shrinks the file instead.
      _db.rawQuery("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.isWalEnabled()) {
        _db.execSql("VACUUM");
      }
    }
  }
}
