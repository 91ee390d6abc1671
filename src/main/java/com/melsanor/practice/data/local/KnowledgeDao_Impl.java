/*
 * Stores and reads knowledge-item rows of the tb_knowledge table through Room, both as plain
 * entity writes and as progress updates keyed by a subjectId and id pair. The constructor prepares
 * two insert adapters and seven shared statements, all bound to one RoomDatabase. Each write
 * method binds its arguments, runs in its own transaction and returns the shared statement in a
 * finally block. The three readers run the same column-by-column mapping from cursor to
 * KnowledgeTable: once for a single row, once for a list, and repeatedly for an Observable that
 * re-queries whenever tb_knowledge changes.
 */
package com.melsanor.practice.data.local;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Observable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class KnowledgeDao_Impl extends KnowledgeDao {
  /**
   * The database every method runs against; the adapters and shared statements below are tied to
   * it, and each write opens and closes its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used by addKnowledgeList; OR IGNORE skips a row that would break a uniqueness
   * constraint of tb_knowledge and keeps the stored row as it is.
   */
  private final EntityInsertionAdapter<KnowledgeTable> __insertionAdapterOfKnowledgeTable;

  /**
   * Insert adapter used by insertKnowledge; OR REPLACE deletes a conflicting stored row and writes
   * the new one, so a re-saved entity overwrites the old values.
   */
  private final EntityInsertionAdapter<KnowledgeTable> __insertionAdapterOfKnowledgeTable_1;

  /**
   * Each shared statement is acquired once per call and released in a finally block, so a later
   * caller can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateKnowledgeTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKnowledgeWithIndex;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKnowledgeWithContinue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKnowledgeWithSubmit;

  /**
   * Used by updateKnowledgeItemPracticeState to write all progress columns at once, instead of
   * three separate updates.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateKnowledgeItemPracticeState;

  /**
   * Removes every row of a subject, whatever its id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteKnowledgeBySubjectId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherKnowledges;

  public KnowledgeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKnowledgeTable = new EntityInsertionAdapter<KnowledgeTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a tbId of 0 into NULL, so an unsaved entity is inserted without key
        // value 0; any other tbId is stored as given. The column order must match bind indexes 1
        // to 14 below.
        return "INSERT OR IGNORE INTO `tb_knowledge` (`tbId`,`subjectId`,`id`,`parentId`,`count`,`level`,`answerNum`,`name`,`isContinue`,`timeIfContinue`,`position`,`parentPosition`,`answeredAll`,`submit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KnowledgeTable value) {
        stmt.bindLong(1, value.getTbId());
        stmt.bindLong(2, value.getSubjectId());
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getParentId());
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.getLevel());
        stmt.bindLong(7, value.getAnswerNum());
        // The name is the only reference-typed column, so it is the only one that can be bound as
        // NULL.
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the readers turn any nonzero value back into true.
        _tmp = value.isContinue() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getTimeIfContinue());
        stmt.bindLong(11, value.getPosition());
        stmt.bindLong(12, value.getParentPosition());
        final int _tmp_1;
        _tmp_1 = value.isAnsweredAll() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSubmit() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
      }
    };
    this.__insertionAdapterOfKnowledgeTable_1 = new EntityInsertionAdapter<KnowledgeTable>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the adapter above; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `tb_knowledge` (`tbId`,`subjectId`,`id`,`parentId`,`count`,`level`,`answerNum`,`name`,`isContinue`,`timeIfContinue`,`position`,`parentPosition`,`answeredAll`,`submit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KnowledgeTable value) {
        stmt.bindLong(1, value.getTbId());
        stmt.bindLong(2, value.getSubjectId());
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getParentId());
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.getLevel());
        stmt.bindLong(7, value.getAnswerNum());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        final int _tmp;
        _tmp = value.isContinue() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getTimeIfContinue());
        stmt.bindLong(11, value.getPosition());
        stmt.bindLong(12, value.getParentPosition());
        final int _tmp_1;
        _tmp_1 = value.isAnsweredAll() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSubmit() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
      }
    };
    this.__preparedStmtOfUpdateKnowledgeTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Because of the submit != 1 filter, a submitted item keeps its stored time: the update
        // matches no row and changes nothing, without error.
        final String _query = "UPDATE tb_knowledge SET timeIfContinue=? WHERE subjectId=? AND id=? AND submit != 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKnowledgeWithIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bound position first and parentPosition second, the reverse of the practice-state
        // statement below.
        final String _query = "UPDATE tb_knowledge SET position=?, parentPosition=? WHERE subjectId=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKnowledgeWithContinue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag on every row matching the pair; if no row matches, nothing changes.
        final String _query = "UPDATE tb_knowledge SET isContinue=? WHERE subjectId=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKnowledgeWithSubmit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes both completion flags together, so the pair cannot be left half updated by this
        // call.
        final String _query = "UPDATE tb_knowledge SET answeredAll=?, submit=? WHERE subjectId=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKnowledgeItemPracticeState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SET lists parentPosition before position, so bind index 2 is parentPosition and index 3
        // is position in updateKnowledgeItemPracticeState.
        final String _query = "UPDATE tb_knowledge SET timeIfContinue=?, parentPosition=?, position=?, answeredAll=?, submit=? WHERE subjectId=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteKnowledgeBySubjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_knowledge WHERE subjectId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOtherKnowledges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only one row of the subject: for subject 5 with ids 1, 2 and 3 and id 2, only id 2
        // remains, and rows of other subjects are untouched.
        final String _query = "DELETE FROM tb_knowledge WHERE subjectId=? AND id!=?";
        return _query;
      }
    };
  }

  @Override
  public void addKnowledgeList(List<KnowledgeTable> knowledgeTablies) {
    // Room check that the call is not made from within a suspending transaction; every blocking
    // method here repeats it first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in as one transaction. An exception skips setTransactionSuccessful, so
      // endTransaction rolls back every row of the batch. An empty list commits an empty
      // transaction.
      __insertionAdapterOfKnowledgeTable.insert(knowledgeTablies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteKnowledgeBySubjectId(long subjectId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding; the release in the finally block returns the statement even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKnowledgeBySubjectId.acquire();
    int _argIndex = 1;
    // Parameter indexes are 1-based and follow the order of the ? marks in the SQL.
    _stmt.bindLong(_argIndex, subjectId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so deleting a subject that has no rows returns
      // normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteKnowledgeBySubjectId.release(_stmt);
    }
  }

  @Override
  public void deleteOtherKnowledges(long subjectId, long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherKnowledges.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // For an id that is not stored, this deletes every row of the subject.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOtherKnowledges.release(_stmt);
    }
  }

  /**
   * Returns a stream that reads all rows of the subject now and again after each write to
   * tb_knowledge through this database; an emitted list may be empty but is never null.
   */
  @Override
  public Observable<List<KnowledgeTable>> getCachedKnowledgeList(long subjectId) {
    final String _sql = "SELECT * FROM tb_knowledge WHERE subjectId=?";
    // The bound query lives as long as the observable, because call() runs it again on each table
    // change. For this reason it is released in finalize and not after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    // The table name array lists the tables whose changes trigger a new emission; only
    // tb_knowledge is watched.
    return RxRoom.createObservable(__db, true, new String[]{"tb_knowledge"}, new Callable<List<KnowledgeTable>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<KnowledgeTable> call() throws Exception {
        // The read runs in a transaction. setTransactionSuccessful is reached only after every row
        // has been mapped without error.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up once per run, not once per row; a missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfTbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tbId");
            final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfAnswerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "answerNum");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "isContinue");
            final int _cursorIndexOfTimeIfContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIfContinue");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfParentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPosition");
            final int _cursorIndexOfIsAnsweredAll = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredAll");
            final int _cursorIndexOfSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "submit");
            // Sized to the row count so the list does not grow while it is filled.
            final List<KnowledgeTable> _result = new ArrayList<KnowledgeTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final KnowledgeTable _item;
              _item = new KnowledgeTable();
              final long _tmpTbId;
              _tmpTbId = _cursor.getLong(_cursorIndexOfTbId);
              _item.setTbId(_tmpTbId);
              final long _tmpSubjectId;
              _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
              _item.setSubjectId(_tmpSubjectId);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
              final long _tmpParentId;
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
              _item.setParentId(_tmpParentId);
              final int _tmpCount;
              // Count, level, answerNum, position and parentPosition are read as int, so stored
              // values beyond the int range do not fit.
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              _item.setCount(_tmpCount);
              final int _tmpLevel;
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              _item.setLevel(_tmpLevel);
              final int _tmpAnswerNum;
              _tmpAnswerNum = _cursor.getInt(_cursorIndexOfAnswerNum);
              _item.setAnswerNum(_tmpAnswerNum);
              final String _tmpName;
              // getString gives null for a NULL name, which is copied into the entity unchanged.
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final boolean _tmpIsContinue;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsContinue);
              // Any nonzero stored value reads as true, not only 1.
              _tmpIsContinue = _tmp != 0;
              _item.setContinue(_tmpIsContinue);
              final long _tmpTimeIfContinue;
              _tmpTimeIfContinue = _cursor.getLong(_cursorIndexOfTimeIfContinue);
              _item.setTimeIfContinue(_tmpTimeIfContinue);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              _item.setPosition(_tmpPosition);
              final int _tmpParentPosition;
              _tmpParentPosition = _cursor.getInt(_cursorIndexOfParentPosition);
              _item.setParentPosition(_tmpParentPosition);
              final boolean _tmpIsAnsweredAll;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnsweredAll);
              _tmpIsAnsweredAll = _tmp_1 != 0;
              _item.setAnsweredAll(_tmpIsAnsweredAll);
              final boolean _tmpSubmit;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSubmit);
              _tmpSubmit = _tmp_2 != 0;
              _item.setSubmit(_tmpSubmit);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends.
            _cursor.close();
          }
        } finally {
          // If mapping threw, the transaction ends unmarked and the exception reaches subscribers
          // as an error.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Reads one item by subject and id on the caller's thread; no match gives null, and if several
   * rows match only the first one the cursor returns is used.
   */
  @Override
  public KnowledgeTable getKnowledgeTable(long subjectId, long id) {
    final String _sql = "SELECT * FROM tb_knowledge WHERE subjectId=? AND id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tbId");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfAnswerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "answerNum");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "isContinue");
      final int _cursorIndexOfTimeIfContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIfContinue");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfParentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPosition");
      final int _cursorIndexOfIsAnsweredAll = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredAll");
      final int _cursorIndexOfSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "submit");
      final KnowledgeTable _result;
      // moveToFirst is false for an empty result, which leads to the null return.
      if(_cursor.moveToFirst()) {
        _result = new KnowledgeTable();
        final long _tmpTbId;
        _tmpTbId = _cursor.getLong(_cursorIndexOfTbId);
        _result.setTbId(_tmpTbId);
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        _result.setSubjectId(_tmpSubjectId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
        final int _tmpAnswerNum;
        _tmpAnswerNum = _cursor.getInt(_cursorIndexOfAnswerNum);
        _result.setAnswerNum(_tmpAnswerNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final boolean _tmpIsContinue;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsContinue);
        _tmpIsContinue = _tmp != 0;
        _result.setContinue(_tmpIsContinue);
        final long _tmpTimeIfContinue;
        _tmpTimeIfContinue = _cursor.getLong(_cursorIndexOfTimeIfContinue);
        _result.setTimeIfContinue(_tmpTimeIfContinue);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final int _tmpParentPosition;
        _tmpParentPosition = _cursor.getInt(_cursorIndexOfParentPosition);
        _result.setParentPosition(_tmpParentPosition);
        final boolean _tmpIsAnsweredAll;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnsweredAll);
        _tmpIsAnsweredAll = _tmp_1 != 0;
        _result.setAnsweredAll(_tmpIsAnsweredAll);
        final boolean _tmpSubmit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSubmit);
        _tmpSubmit = _tmp_2 != 0;
        _result.setSubmit(_tmpSubmit);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this query runs only once, unlike the observable's query.
      _statement.release();
    }
  }

  /**
   * Same mapping as getCachedKnowledgeList, but read once on the caller's thread and without an
   * explicit transaction; a subject with no rows gives an empty list, not null.
   */
  @Override
  public List<KnowledgeTable> getKnowledgeTableBySubjectId(long subjectId) {
    final String _sql = "SELECT * FROM tb_knowledge WHERE subjectId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tbId");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfAnswerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "answerNum");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "isContinue");
      final int _cursorIndexOfTimeIfContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIfContinue");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfParentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPosition");
      final int _cursorIndexOfIsAnsweredAll = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredAll");
      final int _cursorIndexOfSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "submit");
      final List<KnowledgeTable> _result = new ArrayList<KnowledgeTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KnowledgeTable _item;
        _item = new KnowledgeTable();
        final long _tmpTbId;
        _tmpTbId = _cursor.getLong(_cursorIndexOfTbId);
        _item.setTbId(_tmpTbId);
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        _item.setSubjectId(_tmpSubjectId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final int _tmpAnswerNum;
        _tmpAnswerNum = _cursor.getInt(_cursorIndexOfAnswerNum);
        _item.setAnswerNum(_tmpAnswerNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpIsContinue;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsContinue);
        _tmpIsContinue = _tmp != 0;
        _item.setContinue(_tmpIsContinue);
        final long _tmpTimeIfContinue;
        _tmpTimeIfContinue = _cursor.getLong(_cursorIndexOfTimeIfContinue);
        _item.setTimeIfContinue(_tmpTimeIfContinue);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final int _tmpParentPosition;
        _tmpParentPosition = _cursor.getInt(_cursorIndexOfParentPosition);
        _item.setParentPosition(_tmpParentPosition);
        final boolean _tmpIsAnsweredAll;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnsweredAll);
        _tmpIsAnsweredAll = _tmp_1 != 0;
        _item.setAnsweredAll(_tmpIsAnsweredAll);
        final boolean _tmpSubmit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSubmit);
        _tmpSubmit = _tmp_2 != 0;
        _item.setSubmit(_tmpSubmit);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Saves one entity with OR REPLACE, so a row in conflict with a stored one replaces it instead
   * of being skipped as in addKnowledgeList.
   */
  @Override
  public void insertKnowledge(KnowledgeTable knowledgeTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failed insert leaves the transaction unmarked, so nothing is written.
      __insertionAdapterOfKnowledgeTable_1.insert(knowledgeTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all progress fields of one item and, unlike updateKnowledgeTime, also changes submitted
   * rows. For example, subject 7, id 12, time 300, position 2, parentPosition 1, answered false
   * and submit true are bound as 300, 1, 2, 0, 1, 7, 12.
   */
  @Override
  public void updateKnowledgeItemPracticeState(long subjectId, long id, long timeIfContinue,
      int position, int parentPosition, boolean isAnsweredAll, boolean submit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKnowledgeItemPracticeState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeIfContinue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, parentPosition);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, position);
    _argIndex = 4;
    final int _tmp;
    _tmp = isAnsweredAll ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    final int _tmp_1;
    _tmp_1 = submit ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKnowledgeItemPracticeState.release(_stmt);
    }
  }

  /**
   * The new time is bound first and the key pair after it, following the ? order of the query.
   */
  @Override
  public void updateKnowledgeTime(long subjectId, long id, long timeIfContinue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKnowledgeTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeIfContinue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Matching no row is not an error, so an unknown id or a submitted item leaves the table
      // unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKnowledgeTime.release(_stmt);
    }
  }

  /**
   * Stores the flag as 1 or 0 on the row or rows that match the subject and id pair.
   */
  @Override
  public void updateKnowledgeWithContinue(long subjectId, long id, boolean isContinue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKnowledgeWithContinue.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isContinue ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKnowledgeWithContinue.release(_stmt);
    }
  }

  /**
   * Binds position and then parentPosition, then the key pair. Passing -1 for both on an
   * unsubmitted item makes getPracticeState report 0 for that item.
   */
  @Override
  public void updateKnowledgeWithIndex(long subjectId, long id, int position, int parentPosition) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKnowledgeWithIndex.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, parentPosition);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKnowledgeWithIndex.release(_stmt);
    }
  }

  /**
   * getPracticeState reads submit true together with answeredAll true as finished, and submit true
   * alone as in progress.
   */
  @Override
  public void updateKnowledgeWithSubmit(long subjectId, long id, boolean isAnsweredAll,
      boolean submit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKnowledgeWithSubmit.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAnsweredAll ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = submit ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of changed rows is not returned, so callers cannot tell whether the item
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKnowledgeWithSubmit.release(_stmt);
    }
  }
}
