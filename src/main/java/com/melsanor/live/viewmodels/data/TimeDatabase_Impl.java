package com.melsanor.live.viewmodels.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.DbConfig;
import unnamed.DBUtil;
import unnamed.OpenHelperDelegate;
import unnamed.SqlDatabase;
import unnamed.SqlOpenHelper;
import unnamed.TableSchema;
import unnamed.TableTracker;

/**
 * Schema version is 1; the identity hash stored in room_master_table must match the one passed to
 * the delegate.
 */
public final class TimeDatabase_Impl extends TimeDatabase {

  @Override
  public SqlOpenHelper createOpenHelper(DbConfig config) {
    final OpenHelperDelegate _openDelegate = new OpenHelperDelegate(config, new OpenHelperDelegate.Hooks(1) {
      @Override
      public void createAllTables(SqlDatabase _db) {
        // course_type and course_id form a composite primary key, so each course has at most one
        // duration row.
        _db.execSql("CREATE TABLE IF NOT EXISTS `tb_time` (`course_type` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`course_type`, `course_id`))");
        _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row with id 42 when tables are created again.
        _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76ef1fc5cff05a1d09354f258353c859')");
      }

      @Override
      public void dropAllTables(SqlDatabase _db) {
        _db.execSql("DROP TABLE IF EXISTS `tb_time`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onTablesDropped(_db);
          }
        }
      }

      @Override
      public void onCreate(SqlDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SqlDatabase _db) {
        // The database must be stored before the invalidation tracker is initialised with it, and
        // both before callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SqlDatabase _db) {
        // Sync triggers are removed before migration so they do not fire against tables being
        // changed.
        DBUtil.removeSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SqlDatabase _db) {
      }

      @Override
      public OpenHelperDelegate.SchemaResult onValidateSchema(SqlDatabase _db) {
        final HashMap<String, TableSchema.Column> _columnsTbTime = new HashMap<String, TableSchema.Column>(3);
        // Primary key positions 1 and 2 match the key order course_type, course_id; duration has 0
        // as it is not part of the key.
        _columnsTbTime.put("course_type", new TableSchema.Column("course_type", "INTEGER", true, 1, null, 1));
        _columnsTbTime.put("course_id", new TableSchema.Column("course_id", "INTEGER", true, 2, null, 1));
        _columnsTbTime.put("duration", new TableSchema.Column("duration", "INTEGER", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysTbTime = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesTbTime = new HashSet<TableSchema.Index>(0);
        final TableSchema _expectedTbTime = new TableSchema("tb_time", _columnsTbTime, _foreignKeysTbTime, _indicesTbTime);
        final TableSchema _existingTbTime = TableSchema.read(_db, "tb_time");
        // Any mismatch in columns, keys or indices makes validation fail with both schemas in the
        // message.
        if (!_expectedTbTime.equals(_existingTbTime)) {
          return new OpenHelperDelegate.SchemaResult(false, "tb_time(com.melsanor.live.viewmodels.data.TimeEntry).\n"
                  + " Expected:\n" + _expectedTbTime + "\n"
                  + " Found:\n" + _existingTbTime);
        }
        return new OpenHelperDelegate.SchemaResult(true, null);
      }
    }, "76ef1fc5cff05a1d09354f258353c859", "26c28baf00c1a25045d42a59e46d91d5");
    final SqlOpenHelper.Config _sqliteConfig = SqlOpenHelper.Config.builder(config.context)
            .setName(config.name)
            .setCallback(_openDelegate)
            .build();
    final SqlOpenHelper _helper = config.helperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public TableTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new TableTracker(this, _shadowTablesMap, _viewTables, "tb_time");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows and the VACUUM below run blocking work, so this is refused on the main thread.
    super.assertNotMainThread();
    final SqlDatabase _db = super.getOpenHelper().writableDatabase();
    try {
      super.beginTransaction();
      _db.execSql("DELETE FROM `tb_time`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even if the delete throws; the checkpoint then flushes the WAL,
      // and VACUUM runs only when WAL is off.
      super.endTransaction();
      _db.rawQuery("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.isWalEnabled()) {
        _db.execSql("VACUUM");
      }
    }
  }
}
