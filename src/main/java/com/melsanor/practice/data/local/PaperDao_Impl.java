/*
 * Implements PaperDao against the tb_paper table of a Room database, mapping each PaperItem field
 * to a column of the same name. The constructor builds one insertion adapter and three reusable
 * SQL statements on the same database, which the write methods borrow and return. Every write runs
 * inside a transaction that commits only if execution completes without throwing. The two reads
 * bind ids into a pooled query, walk the cursor and copy each column into a new PaperItem, closing
 * the cursor and releasing the query on every exit path.
 */
package com.melsanor.practice.data.local;

import android.database.Cursor;

import com.melsanor.practice.data.PaperItem;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaperDao_Impl extends PaperDao {
  private final RoomDatabase __db;

  /**
   * Holds the insert statement and binds one PaperItem into it on each insert call.
   */
  private final EntityInsertionAdapter<PaperItem> __insertionAdapterOfPaperItem;

  /**
   * Reusable UPDATE statement: acquire hands out the compiled statement and release gives it back,
   * so repeated calls do not recompile the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePaperWithTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePaperWithIndex;

  private final SharedSQLiteStatement __preparedStmtOfDeletePaperById;

  public PaperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any existing row that collides with the new one on a unique
    // constraint before writing it, so such a collision replaces the old row instead of failing.
    this.__insertionAdapterOfPaperItem = new EntityInsertionAdapter<PaperItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a tbId of 0 into NULL, so an item whose tbId is 0 is written with a
        // NULL in that column. Any other tbId, such as 7, is written as is.
        return "INSERT OR REPLACE INTO `tb_paper` (`tbId`,`subjectId`,`paperId`,`questionCount`,`totalGrade`,`paperName`,`totalTime`,`count`,`status`,`timeIfContinue`,`position`,`parentPosition`,`answeredAll`,`submit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaperItem value) {
        stmt.bindLong(1, value.getTbId());
        stmt.bindLong(2, value.getSubjectId());
        stmt.bindLong(3, value.getPaperId());
        stmt.bindLong(4, value.getQuestionCount());
        stmt.bindLong(5, value.getTotalGrade());
        // Only paperName is checked for null; the other getters are bound directly with bindLong.
        if (value.getPaperName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaperName());
        }
        stmt.bindLong(7, value.getTotalTime());
        stmt.bindLong(8, value.getCount());
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getTimeIfContinue());
        stmt.bindLong(11, value.getPosition());
        stmt.bindLong(12, value.getParentPosition());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // reads below turn any nonzero value back into true.
        _tmp = value.isAnsweredAll() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSubmit() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
      }
    };
    this.__preparedStmtOfUpdatePaperWithTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The submit != 1 condition leaves submitted papers untouched. For a row stored with
        // submit 1, a call changes zero rows and raises no error.
        final String _query = "UPDATE tb_paper SET timeIfContinue=? WHERE subjectId=? AND paperId=? AND submit != 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePaperWithIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching on both ids means the same paperId under another subject is not changed.
        final String _query = "UPDATE tb_paper SET position=?, parentPosition=? WHERE subjectId=? AND paperId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePaperById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_paper WHERE subjectId=? AND paperId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertPaper(PaperItem paperItem) {
    // Room's check that the calling thread is not inside a suspending transaction, made before any
    // blocking work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaperItem.insert(paperItem);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePaperWithTime(long subjectId, long paperId, long timeIfContinue) {
    __db.assertNotSuspendingTransaction();
    // The release in the finally block returns the shared statement even when execution throws, so
    // the next call can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaperWithTime.acquire();
    int _argIndex = 1;
    // Binding follows the placeholders: timeIfContinue is 1, subjectId 2 and paperId 3. For
    // example, updatePaperWithTime(3, 12, 450) sets timeIfContinue to 450 on the unsubmitted row
    // with subjectId 3 and paperId 12.
    _stmt.bindLong(_argIndex, timeIfContinue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, paperId);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePaperWithTime.release(_stmt);
    }
  }

  @Override
  public void updatePaperWithIndex(long subjectId, long paperId, int position, int parentPosition) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaperWithIndex.acquire();
    int _argIndex = 1;
    // Positions 1 and 2 take the new values and 3 and 4 the ids, matching the order of the
    // placeholders across the SET and WHERE clauses.
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, parentPosition);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, paperId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePaperWithIndex.release(_stmt);
    }
  }

  @Override
  public void deletePaperById(long subjectId, long paperId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaperById.acquire();
    int _argIndex = 1;
    // subjectId binds first and paperId second, as in the WHERE clause; a pair that matches no row
    // deletes nothing and does not fail.
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, paperId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePaperById.release(_stmt);
    }
  }

  @Override
  public List<PaperItem> getPaperListBySubjectId(long subjectId) {
    final String _sql = "SELECT * FROM tb_paper WHERE subjectId=?";
    // Takes a pooled query object sized for one argument; the release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied first and null passes no cancellation signal. The
    // cursor therefore reads straight from the database and must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws here
      // instead of partway through the rows.
      final int _cursorIndexOfTbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tbId");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
      final int _cursorIndexOfTotalGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGrade");
      final int _cursorIndexOfPaperName = CursorUtil.getColumnIndexOrThrow(_cursor, "paperName");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeIfContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIfContinue");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfParentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPosition");
      final int _cursorIndexOfAnsweredAll = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredAll");
      final int _cursorIndexOfSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "submit");
      // The list is presized to the row count. With no matching rows the loop never runs and an
      // empty list, not null, is returned. Row order is whatever SQLite yields, since the query
      // has no ORDER BY.
      final List<PaperItem> _result = new ArrayList<PaperItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaperItem _item;
        _item = new PaperItem();
        final long _tmpTbId;
        _tmpTbId = _cursor.getLong(_cursorIndexOfTbId);
        _item.setTbId(_tmpTbId);
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        _item.setSubjectId(_tmpSubjectId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        _item.setPaperId(_tmpPaperId);
        final int _tmpQuestionCount;
        _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
        _item.setQuestionCount(_tmpQuestionCount);
        final int _tmpTotalGrade;
        _tmpTotalGrade = _cursor.getInt(_cursorIndexOfTotalGrade);
        _item.setTotalGrade(_tmpTotalGrade);
        final String _tmpPaperName;
        // getString yields null for a NULL paperName, matching the null bound on insert.
        _tmpPaperName = _cursor.getString(_cursorIndexOfPaperName);
        _item.setPaperName(_tmpPaperName);
        final int _tmpTotalTime;
        _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpTimeIfContinue;
        _tmpTimeIfContinue = _cursor.getLong(_cursorIndexOfTimeIfContinue);
        _item.setTimeIfContinue(_tmpTimeIfContinue);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final int _tmpParentPosition;
        _tmpParentPosition = _cursor.getInt(_cursorIndexOfParentPosition);
        _item.setParentPosition(_tmpParentPosition);
        final boolean _tmpAnsweredAll;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAnsweredAll);
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        _tmpAnsweredAll = _tmp != 0;
        _item.setAnsweredAll(_tmpAnsweredAll);
        final boolean _tmpSubmit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSubmit);
        _tmpSubmit = _tmp_1 != 0;
        _item.setSubmit(_tmpSubmit);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both the normal path and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PaperItem getPaperById(long subjectId, long paperId) {
    final String _sql = "SELECT * FROM tb_paper  WHERE subjectId=? AND paperId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tbId");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
      final int _cursorIndexOfTotalGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGrade");
      final int _cursorIndexOfPaperName = CursorUtil.getColumnIndexOrThrow(_cursor, "paperName");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeIfContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIfContinue");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfParentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPosition");
      final int _cursorIndexOfAnsweredAll = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredAll");
      final int _cursorIndexOfSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "submit");
      final PaperItem _result;
      // Only the first matching row is read. If several rows share the subject and paper ids, the
      // rest are ignored; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new PaperItem();
        final long _tmpTbId;
        _tmpTbId = _cursor.getLong(_cursorIndexOfTbId);
        _result.setTbId(_tmpTbId);
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        _result.setSubjectId(_tmpSubjectId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        _result.setPaperId(_tmpPaperId);
        final int _tmpQuestionCount;
        _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
        _result.setQuestionCount(_tmpQuestionCount);
        final int _tmpTotalGrade;
        _tmpTotalGrade = _cursor.getInt(_cursorIndexOfTotalGrade);
        _result.setTotalGrade(_tmpTotalGrade);
        final String _tmpPaperName;
        _tmpPaperName = _cursor.getString(_cursorIndexOfPaperName);
        _result.setPaperName(_tmpPaperName);
        final int _tmpTotalTime;
        _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
        _result.setTotalTime(_tmpTotalTime);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final long _tmpTimeIfContinue;
        _tmpTimeIfContinue = _cursor.getLong(_cursorIndexOfTimeIfContinue);
        _result.setTimeIfContinue(_tmpTimeIfContinue);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final int _tmpParentPosition;
        _tmpParentPosition = _cursor.getInt(_cursorIndexOfParentPosition);
        _result.setParentPosition(_tmpParentPosition);
        final boolean _tmpAnsweredAll;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAnsweredAll);
        _tmpAnsweredAll = _tmp != 0;
        _result.setAnsweredAll(_tmpAnsweredAll);
        final boolean _tmpSubmit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSubmit);
        _tmpSubmit = _tmp_1 != 0;
        _result.setSubmit(_tmpSubmit);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
