/*
 * Implements the Room database for four tables: tb_knowledge, tb_question, tb_option and tb_paper.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops, validates and opens the
 * schema at version 5, then hands it to the configured SQLite helper factory.
 * createInvalidationTracker registers the same four table names so observers are told about
 * writes, and clearAllTables empties them in one transaction. The three DAO accessors each lazily
 * build one implementation and pass this database in, so every DAO shares the open helper and
 * tracker held by the base class.
 */
package com.melsanor.practice.data.local;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo;

public final class PracticeDatabase_Impl extends PracticeDatabase {
    /**
     * Cached DAO instance, volatile so that the unlocked null check in knowledgeDao sees a fully
     * built object published by another thread; the two fields below follow the same pattern.
     */
    private volatile KnowledgeDao _knowledgeDao;

    private volatile PaperDao _paperDao;

    private volatile QuestionDao _questionDao;

    /**
     * Builds the helper Room uses for its connections, with the schema logic for version 5 in the
     * delegate. The first hash string passed after the delegate must equal the value that
     * createAllTables writes into room_master_table, or RoomOpenHelper treats the on-disk schema
     * as not matching. The returned helper comes from configuration.sqliteOpenHelperFactory, so
     * the SQLite driver is whatever the configuration supplies.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            // Runs for a fresh database. Every table is keyed by an autoincrement tbId and
            // declares no foreign keys or indices, so rows in different tables are linked only by
            // the shared subjectId, knowledgeId, paperId and questionId values the DAOs write.
            // TEXT columns are nullable and every INTEGER column is NOT NULL, which must stay in
            // step with onValidateSchema.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_knowledge` (`tbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `level` INTEGER NOT NULL, `answerNum` INTEGER NOT NULL, `name` TEXT, `isContinue` INTEGER NOT NULL, `timeIfContinue` INTEGER NOT NULL, `position` INTEGER NOT NULL, `parentPosition` INTEGER NOT NULL, `answeredAll` INTEGER NOT NULL, `submit` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_question` (`tbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectId` INTEGER NOT NULL, `knowledgeId` INTEGER NOT NULL, `paperId` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `chapterName` TEXT, `parentId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `correctAnswer` TEXT, `selectedAnswer` TEXT, `analysis` TEXT, `stem` TEXT, `isFavorite` INTEGER NOT NULL, `knowledge` TEXT, `singleTime` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_option` (`tbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectId` INTEGER NOT NULL, `knowledgeId` INTEGER NOT NULL, `paperId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `val` TEXT, `opt` TEXT, `isSelected` INTEGER NOT NULL, `isAnalysis` INTEGER NOT NULL, `selectedState` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_paper` (`tbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectId` INTEGER NOT NULL, `paperId` INTEGER NOT NULL, `questionCount` INTEGER NOT NULL, `totalGrade` INTEGER NOT NULL, `paperName` TEXT, `totalTime` INTEGER NOT NULL, `count` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timeIfContinue` INTEGER NOT NULL, `position` INTEGER NOT NULL, `parentPosition` INTEGER NOT NULL, `answeredAll` INTEGER NOT NULL, `submit` INTEGER NOT NULL)");
                // The master table keeps the identity hash in one row; INSERT OR REPLACE
                // overwrites that row rather than adding a second one if this runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c8a9502eaaca9610555c044ddc92d79')");
            }

            // Used for destructive migration: drops the four data tables first and then notifies
            // each registered callback through onDestructiveMigration, so callbacks see the
            // emptied schema. room_master_table is not dropped here.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `tb_knowledge`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_question`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_option`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_paper`");
                // mCallbacks belongs to the base class and may be null when no callbacks were
                // registered, hence the same guard in onCreate and onOpen.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a new database and only forwards to the registered
            // callbacks.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Stores the connection in the base class's mDatabase and starts the invalidation
            // tracker on it before any callback runs, so queries a callback issues in its onOpen
            // already go through a tracked database.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes FTS synchronization triggers before migration steps run; onPostMigrate below
            // does nothing afterwards.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the live schema with the expected one: for each table it builds a TableInfo
            // from the declared columns and checks it against TableInfo.read on the database.
            // Tables are checked in the order knowledge, question, option, paper. The first
            // mismatch returns false with an Expected/Found message naming the table and its
            // entity class, and the method returns true only when all four match. A column added
            // to a CREATE statement above must be added here with the same type and nullability,
            // or this check fails.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The map capacity equals the column count, 14. In each Column the third argument
                // is NOT NULL and the fourth is the primary-key position: 1 for tbId and 0 for
                // every other column. TEXT columns such as name pass false because they are
                // nullable in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsKnowledge = new HashMap<String, TableInfo.Column>(14);
                _columnsKnowledge.put("tbId", new TableInfo.Column("tbId", "INTEGER", true, 1, null, 1));
                _columnsKnowledge.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, 1));
                _columnsKnowledge.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsKnowledge.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                _columnsKnowledge.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                _columnsKnowledge.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                _columnsKnowledge.put("answerNum", new TableInfo.Column("answerNum", "INTEGER", true, 0, null, 1));
                _columnsKnowledge.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsKnowledge.put("isContinue", new TableInfo.Column("isContinue", "INTEGER", true, 0, null, 1));
                _columnsKnowledge.put("timeIfContinue", new TableInfo.Column("timeIfContinue", "INTEGER", true, 0, null, 1));
                _columnsKnowledge.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsKnowledge.put("parentPosition", new TableInfo.Column("parentPosition", "INTEGER", true, 0, null, 1));
                _columnsKnowledge.put("answeredAll", new TableInfo.Column("answeredAll", "INTEGER", true, 0, null, 1));
                _columnsKnowledge.put("submit", new TableInfo.Column("submit", "INTEGER", true, 0, null, 1));
                // The empty foreign-key and index sets match the CREATE statement, which declares
                // neither.
                final HashSet<TableInfo.ForeignKey> _foreignKeysKnowledge = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKnowledge = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKnowledge = new TableInfo("tb_knowledge", _columnsKnowledge, _foreignKeysKnowledge, _indicesKnowledge);
                final TableInfo _existingKnowledge = TableInfo.read(_db, "tb_knowledge");
                // A difference in any column's name, type, nullability or key position makes
                // equals return false and stops validation at this table.
                if (!_infoKnowledge.equals(_existingKnowledge)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_knowledge(com.melsanor.practice.data.local.KnowledgeTable).\n"
                            + " Expected:\n" + _infoKnowledge + "\n"
                            + " Found:\n" + _existingKnowledge);
                }
                // Same check for tb_question and its 16 columns; the failure message names
                // QuestionItem as the entity.
                final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(16);
                _columnsQuestion.put("tbId", new TableInfo.Column("tbId", "INTEGER", true, 1, null, 1));
                _columnsQuestion.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, 1));
                _columnsQuestion.put("knowledgeId", new TableInfo.Column("knowledgeId", "INTEGER", true, 0, null, 1));
                _columnsQuestion.put("paperId", new TableInfo.Column("paperId", "INTEGER", true, 0, null, 1));
                _columnsQuestion.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, 1));
                _columnsQuestion.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, 1));
                _columnsQuestion.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, 1));
                _columnsQuestion.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                _columnsQuestion.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsQuestion.put("correctAnswer", new TableInfo.Column("correctAnswer", "TEXT", false, 0, null, 1));
                _columnsQuestion.put("selectedAnswer", new TableInfo.Column("selectedAnswer", "TEXT", false, 0, null, 1));
                _columnsQuestion.put("analysis", new TableInfo.Column("analysis", "TEXT", false, 0, null, 1));
                _columnsQuestion.put("stem", new TableInfo.Column("stem", "TEXT", false, 0, null, 1));
                _columnsQuestion.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                _columnsQuestion.put("knowledge", new TableInfo.Column("knowledge", "TEXT", false, 0, null, 1));
                _columnsQuestion.put("singleTime", new TableInfo.Column("singleTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuestion = new TableInfo("tb_question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
                final TableInfo _existingQuestion = TableInfo.read(_db, "tb_question");
                if (!_infoQuestion.equals(_existingQuestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_question(com.melsanor.practice.data.QuestionItem).\n"
                            + " Expected:\n" + _infoQuestion + "\n"
                            + " Found:\n" + _existingQuestion);
                }
                // tb_option has 10 columns, and val and opt are its only nullable ones.
                final HashMap<String, TableInfo.Column> _columnsOption = new HashMap<String, TableInfo.Column>(10);
                _columnsOption.put("tbId", new TableInfo.Column("tbId", "INTEGER", true, 1, null, 1));
                _columnsOption.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, 1));
                _columnsOption.put("knowledgeId", new TableInfo.Column("knowledgeId", "INTEGER", true, 0, null, 1));
                _columnsOption.put("paperId", new TableInfo.Column("paperId", "INTEGER", true, 0, null, 1));
                _columnsOption.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, 1));
                _columnsOption.put("val", new TableInfo.Column("val", "TEXT", false, 0, null, 1));
                _columnsOption.put("opt", new TableInfo.Column("opt", "TEXT", false, 0, null, 1));
                _columnsOption.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                _columnsOption.put("isAnalysis", new TableInfo.Column("isAnalysis", "INTEGER", true, 0, null, 1));
                _columnsOption.put("selectedState", new TableInfo.Column("selectedState", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOption = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOption = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOption = new TableInfo("tb_option", _columnsOption, _foreignKeysOption, _indicesOption);
                final TableInfo _existingOption = TableInfo.read(_db, "tb_option");
                if (!_infoOption.equals(_existingOption)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_option(com.melsanor.practice.data.OptionsItem).\n"
                            + " Expected:\n" + _infoOption + "\n"
                            + " Found:\n" + _existingOption);
                }
                // tb_paper carries the same progress columns as tb_knowledge (count,
                // timeIfContinue, position, parentPosition, answeredAll, submit) next to its paper
                // columns; paperName is its only nullable column.
                final HashMap<String, TableInfo.Column> _columnsPaper = new HashMap<String, TableInfo.Column>(14);
                _columnsPaper.put("tbId", new TableInfo.Column("tbId", "INTEGER", true, 1, null, 1));
                _columnsPaper.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, 1));
                _columnsPaper.put("paperId", new TableInfo.Column("paperId", "INTEGER", true, 0, null, 1));
                _columnsPaper.put("questionCount", new TableInfo.Column("questionCount", "INTEGER", true, 0, null, 1));
                _columnsPaper.put("totalGrade", new TableInfo.Column("totalGrade", "INTEGER", true, 0, null, 1));
                _columnsPaper.put("paperName", new TableInfo.Column("paperName", "TEXT", false, 0, null, 1));
                _columnsPaper.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, 1));
                _columnsPaper.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                _columnsPaper.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsPaper.put("timeIfContinue", new TableInfo.Column("timeIfContinue", "INTEGER", true, 0, null, 1));
                _columnsPaper.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsPaper.put("parentPosition", new TableInfo.Column("parentPosition", "INTEGER", true, 0, null, 1));
                _columnsPaper.put("answeredAll", new TableInfo.Column("answeredAll", "INTEGER", true, 0, null, 1));
                _columnsPaper.put("submit", new TableInfo.Column("submit", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPaper = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPaper = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPaper = new TableInfo("tb_paper", _columnsPaper, _foreignKeysPaper, _indicesPaper);
                final TableInfo _existingPaper = TableInfo.read(_db, "tb_paper");
                if (!_infoPaper.equals(_existingPaper)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_paper(com.melsanor.practice.data.PaperItem).\n"
                            + " Expected:\n" + _infoPaper + "\n"
                            + " Found:\n" + _existingPaper);
                }
                // Reached only when all four tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0c8a9502eaaca9610555c044ddc92d79", "aa4da19bad2bfaf1067d3f144215f8e0");
        // The RoomOpenHelper is installed as the SQLite callback, so create, upgrade and open
        // events route through the delegate above; the database file name comes from
        // configuration.name.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Tracks the four tables by name, with no FTS shadow tables and no views, so observers
     * registered on these names are notified after writes to them. A new table has to be listed
     * here as well as in createAllTables.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_knowledge","tb_question","tb_option","tb_paper");
    }

    /**
     * Deletes every row from the four tables inside one transaction, so either all four are
     * cleared or, if an exception is thrown, none are. assertNotMainThread rejects calls made on
     * the main thread. The schema and the room_master_table row are kept.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_knowledge`");
            _db.execSQL("DELETE FROM `tb_question`");
            _db.execSQL("DELETE FROM `tb_option`");
            _db.execSQL("DELETE FROM `tb_paper`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction always ends here and commits only if setTransactionSuccessful ran;
            // after a rollback, execution still continues to the cleanup below.
            super.endTransaction();
            // A full WAL checkpoint moves logged changes into the main database file before VACUUM
            // rebuilds it; the cursor is closed at once because no rows are read.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite does not allow VACUUM inside a transaction, so it is skipped when this call
            // is nested in an outer transaction on the same connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy initialization: the first read avoids taking the lock once the DAO
     * exists, and the second check inside synchronized(this) stops two threads from each creating
     * an instance. paperDao and questionDao work the same way.
     */
    @Override
    public KnowledgeDao knowledgeDao() {
        if (_knowledgeDao != null) {
            return _knowledgeDao;
        } else {
            synchronized(this) {
                if(_knowledgeDao == null) {
                    _knowledgeDao = new KnowledgeDao_Impl(this);
                }
                return _knowledgeDao;
            }
        }
    }

    @Override
    public PaperDao paperDao() {
        if (_paperDao != null) {
            return _paperDao;
        } else {
            synchronized(this) {
                if(_paperDao == null) {
                    _paperDao = new PaperDao_Impl(this);
                }
                return _paperDao;
            }
        }
    }

    /**
     * Returns the single QuestionDao_Impl. QuestionDao's own helper methods reach the knowledge
     * and paper DAOs through PracticeDatabase.get() rather than through this instance.
     */
    @Override
    public QuestionDao questionDao() {
        if (_questionDao != null) {
            return _questionDao;
        } else {
            synchronized(this) {
                if(_questionDao == null) {
                    _questionDao = new QuestionDao_Impl(this);
                }
                return _questionDao;
            }
        }
    }
}
