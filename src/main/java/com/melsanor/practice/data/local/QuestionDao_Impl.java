/*
 * Stores and reads practice questions and their answer options in the tb_question and tb_option
 * SQLite tables through Room. Batch inserts go through two insertion adapters that replace
 * conflicting rows, while each single update or delete borrows one of nine shared prepared
 * statements, binds its arguments in placeholder order, runs inside a transaction and hands the
 * statement back. The two reads bind their filter ids into a pooled query, map each cursor row to
 * a new entity object and return the full list. Every method blocks the calling thread, and each
 * write opens its own transaction, so a question write and the matching option write never commit
 * together.
 */
package com.melsanor.practice.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melsanor.practice.data.OptionsItem;
import com.melsanor.practice.data.QuestionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one prepared insert per entity and one reusable statement per fixed update or delete, all
 * built in the constructor and shared by every call on this instance.
 */
@SuppressWarnings("unchecked")
public final class QuestionDao_Impl extends QuestionDao {
  /**
   * Database used by every method for transactions and statements; each write wraps its statement
   * between beginTransaction and endTransaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Inserts QuestionItem rows into tb_question; used only by addQuestionList.
   */
  private final EntityInsertionAdapter<QuestionItem> __insertionAdapterOfQuestionItem;

  /**
   * Inserts OptionsItem rows into tb_option; used only by addOptionList.
   */
  private final EntityInsertionAdapter<OptionsItem> __insertionAdapterOfOptionsItem;

  /**
   * Each SharedSQLiteStatement field below lends out one compiled statement for its fixed SQL, so
   * every acquire must be matched by a release or the cached statement cannot be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionWithFavorite;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionWithTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionWithAnswer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionsBySubjectId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOptionsBySubjectId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePaperQuestionWithTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePaperQuestionWithAnswer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionsByPaperIds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOptionsByPaperIds;

  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionItem = new EntityInsertionAdapter<QuestionItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are bound in column order. nullif turns a tbId of 0 into NULL, so an item
        // whose tbId was never set is not stored under key 0 and SQLite picks the key when tbId is
        // the integer primary key. OR REPLACE removes any row that conflicts on a unique key and
        // writes this one in its place.
        return "INSERT OR REPLACE INTO `tb_question` (`tbId`,`subjectId`,`knowledgeId`,`paperId`,`difficulty`,`questionId`,`chapterName`,`parentId`,`type`,`correctAnswer`,`selectedAnswer`,`analysis`,`stem`,`isFavorite`,`knowledge`,`singleTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionItem value) {
        // Positions 1 to 16 must follow the column list above, for example position 7 is
        // chapterName and position 13 is stem. Each nullable String goes through bindNull, because
        // bindString does not accept null.
        stmt.bindLong(1, value.getTbId());
        stmt.bindLong(2, value.getSubjectId());
        stmt.bindLong(3, value.getKnowledgeId());
        stmt.bindLong(4, value.getPaperId());
        stmt.bindLong(5, value.getDifficulty());
        stmt.bindLong(6, value.getQuestionId());
        if (value.getChapterName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapterName());
        }
        stmt.bindLong(8, value.getParentId());
        stmt.bindLong(9, value.getType());
        if (value.getCorrectAnswer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCorrectAnswer());
        }
        if (value.getSelectedAnswer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSelectedAnswer());
        }
        if (value.getAnalysis() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAnalysis());
        }
        if (value.getStem() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStem());
        }
        stmt.bindLong(14, value.getIsFavorite());
        if (value.getKnowledge() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getKnowledge());
        }
        stmt.bindLong(16, value.getSingleTime());
      }
    };
    this.__insertionAdapterOfOptionsItem = new EntityInsertionAdapter<OptionsItem>(__db) {
      @Override
      public String createQuery() {
        // Same scheme as the question insert: tbId 0 becomes NULL through nullif, and a row that
        // conflicts on a unique key is replaced.
        return "INSERT OR REPLACE INTO `tb_option` (`tbId`,`subjectId`,`knowledgeId`,`paperId`,`questionId`,`val`,`opt`,`isSelected`,`isAnalysis`,`selectedState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionsItem value) {
        stmt.bindLong(1, value.getTbId());
        stmt.bindLong(2, value.getSubjectId());
        stmt.bindLong(3, value.getKnowledgeId());
        stmt.bindLong(4, value.getPaperId());
        stmt.bindLong(5, value.getQuestionId());
        if (value.getVal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVal());
        }
        if (value.getOpt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOpt());
        }
        // Booleans are stored as 1 or 0, and getOptionsList turns them back with a non-zero test.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAnalysis() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getSelectedState());
      }
    };
    this.__preparedStmtOfUpdateQuestionWithFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches only on subjectId and questionId, so the flag changes on every row of that
        // question, whatever its knowledgeId or paperId.
        String _query = "UPDATE tb_question SET isFavorite=? WHERE subjectId=? AND questionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionWithTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by knowledgeId; updatePaperQuestionWithTime uses paperId in its place.
        String _query = "UPDATE tb_question SET singleTime=? WHERE subjectId=? AND knowledgeId=? AND questionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionWithAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE tb_question SET selectedAnswer=? WHERE subjectId=? AND knowledgeId=? AND questionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionsBySubjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows whose paperId is 0 or negative. For subject 5 with rows at paperId 0
        // and 12, only the paperId 0 row goes.
        String _query = "DELETE FROM tb_question WHERE subjectId=? AND paperId <= 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOptionsBySubjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies the same paperId <= 0 filter as the question delete, so options are cleared for
        // the same set of rows.
        String _query = "DELETE FROM tb_option WHERE subjectId=? AND paperId <= 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePaperQuestionWithTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the time update above, but the row is chosen by paperId instead of knowledgeId.
        String _query = "UPDATE tb_question SET singleTime=? WHERE subjectId=? AND paperId=? AND questionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePaperQuestionWithAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE tb_question SET selectedAnswer=? WHERE subjectId=? AND paperId=? AND questionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionsByPaperIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every question of one paper within a subject; paper rows never match the paperId
        // <= 0 deletes above.
        String _query = "DELETE FROM tb_question WHERE subjectId=? AND paperId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOptionsByPaperIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM tb_option WHERE subjectId=? AND paperId=?";
        return _query;
      }
    };
  }

  @Override
  public void addQuestionList(final List<QuestionItem> questionItems) {
    // Room's check that this blocking call is not made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any item rolls back all of them.
      // An empty list inserts nothing and still commits.
      __insertionAdapterOfQuestionItem.insert(questionItems);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOptionList(final List<OptionsItem> optionsItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOptionsItem.insert(optionsItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuestionWithFavorite(final long subjectId, final long questionId,
      final int isFavorite) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound in the order of the placeholders: the new flag first, then the two WHERE
    // ids.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionWithFavorite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isFavorite);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so an update that matches no row ends quietly with no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens in finally, after the transaction ends, so the statement goes back to its
      // owner even when execution throws.
      __preparedStmtOfUpdateQuestionWithFavorite.release(_stmt);
    }
  }

  @Override
  public void updateQuestionWithTime(final long subjectId, final long knowledgeId,
      final long questionId, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionWithTime.acquire();
    int _argIndex = 1;
    // The time value fills the SET placeholder, so it is bound first, before the three ids of the
    // WHERE clause.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, knowledgeId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionWithTime.release(_stmt);
    }
  }

  @Override
  public void updateQuestionWithAnswer(final long subjectId, final long knowledgeId,
      final long questionId, final String answer) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionWithAnswer.acquire();
    int _argIndex = 1;
    // A null answer binds NULL, which clears selectedAnswer on the matched rows.
    if (answer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, answer);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, knowledgeId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionWithAnswer.release(_stmt);
    }
  }

  @Override
  public void deleteQuestionsBySubjectId(final long subjectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionsBySubjectId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    __db.beginTransaction();
    try {
      // Options are not touched here. Callers clear tb_option with deleteOptionsBySubjectId, which
      // runs in its own separate transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionsBySubjectId.release(_stmt);
    }
  }

  @Override
  public void deleteOptionsBySubjectId(final long subjectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOptionsBySubjectId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    __db.beginTransaction();
    try {
      // Runs in its own transaction, so if it fails after deleteQuestionsBySubjectId has
      // committed, the question rows stay deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOptionsBySubjectId.release(_stmt);
    }
  }

  @Override
  public void updatePaperQuestionWithTime(final long subjectId, final long paperId,
      final long questionId, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaperQuestionWithTime.acquire();
    int _argIndex = 1;
    // Bind order follows the SQL: time, then subjectId, paperId and questionId.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, paperId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePaperQuestionWithTime.release(_stmt);
    }
  }

  @Override
  public void updatePaperQuestionWithAnswer(final long subjectId, final long paperId,
      final long questionId, final String answer) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaperQuestionWithAnswer.acquire();
    int _argIndex = 1;
    // As in updateQuestionWithAnswer, a null answer stores NULL.
    if (answer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, answer);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, paperId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePaperQuestionWithAnswer.release(_stmt);
    }
  }

  @Override
  public void deleteQuestionsByPaperIds(final long subjectId, final long paperId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionsByPaperIds.acquire();
    int _argIndex = 1;
    // subjectId is bound to slot 1 and paperId to slot 2, matching the WHERE clause.
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, paperId);
    __db.beginTransaction();
    try {
      // Deletes every question row of that paper in the subject, no matter what its knowledgeId
      // is.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionsByPaperIds.release(_stmt);
    }
  }

  @Override
  public void deleteOptionsByPaperIds(final long subjectId, final long paperId) {
    __db.assertNotSuspendingTransaction();
    // Clears the options for the same subject and paper pair, but as a separate transaction from
    // the question delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOptionsByPaperIds.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, paperId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOptionsByPaperIds.release(_stmt);
    }
  }

  @Override
  public List<QuestionItem> getQuestionList(final long subjectId, final long knowledgeId,
      final long paperId) {
    final String _sql = "SELECT * FROM tb_question WHERE subjectId=? AND knowledgeId=? AND paperId=?";
    // Takes a pooled query object sized for three arguments. _statement.release() in the inner
    // finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, knowledgeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, paperId);
    __db.assertNotSuspendingTransaction();
    // This read runs inside a transaction, unlike getOptionsList, so the cursor is opened, read
    // and closed before the transaction ends.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up once, before the loop. A column missing from the SELECT *
        // result throws here, before any row is read.
        final int _cursorIndexOfTbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tbId");
        final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
        final int _cursorIndexOfKnowledgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "knowledgeId");
        final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
        final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
        final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
        final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswer");
        final int _cursorIndexOfSelectedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedAnswer");
        final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis");
        final int _cursorIndexOfStem = CursorUtil.getColumnIndexOrThrow(_cursor, "stem");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
        final int _cursorIndexOfKnowledge = CursorUtil.getColumnIndexOrThrow(_cursor, "knowledge");
        final int _cursorIndexOfSingleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "singleTime");
        // Presized from the row count. When no row matches, the method returns an empty list, not
        // null.
        final List<QuestionItem> _result = new ArrayList<QuestionItem>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final QuestionItem _item;
          _item = new QuestionItem();
          final long _tmpTbId;
          _tmpTbId = _cursor.getLong(_cursorIndexOfTbId);
          _item.setTbId(_tmpTbId);
          final long _tmpSubjectId;
          _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
          _item.setSubjectId(_tmpSubjectId);
          final long _tmpKnowledgeId;
          _tmpKnowledgeId = _cursor.getLong(_cursorIndexOfKnowledgeId);
          _item.setKnowledgeId(_tmpKnowledgeId);
          final long _tmpPaperId;
          _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
          _item.setPaperId(_tmpPaperId);
          final int _tmpDifficulty;
          _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
          _item.setDifficulty(_tmpDifficulty);
          final long _tmpQuestionId;
          _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
          _item.setQuestionId(_tmpQuestionId);
          final String _tmpChapterName;
          // getString returns null for a NULL column, so the nullable text fields come back as
          // null when the insert stored NULL.
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
          _item.setChapterName(_tmpChapterName);
          final long _tmpParentId;
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
          _item.setParentId(_tmpParentId);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _item.setType(_tmpType);
          final String _tmpCorrectAnswer;
          _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
          _item.setCorrectAnswer(_tmpCorrectAnswer);
          final String _tmpSelectedAnswer;
          _tmpSelectedAnswer = _cursor.getString(_cursorIndexOfSelectedAnswer);
          _item.setSelectedAnswer(_tmpSelectedAnswer);
          final String _tmpAnalysis;
          _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
          _item.setAnalysis(_tmpAnalysis);
          final String _tmpStem;
          _tmpStem = _cursor.getString(_cursorIndexOfStem);
          _item.setStem(_tmpStem);
          final int _tmpIsFavorite;
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
          _item.setIsFavorite(_tmpIsFavorite);
          final String _tmpKnowledge;
          _tmpKnowledge = _cursor.getString(_cursorIndexOfKnowledge);
          _item.setKnowledge(_tmpKnowledge);
          final long _tmpSingleTime;
          _tmpSingleTime = _cursor.getLong(_cursorIndexOfSingleTime);
          _item.setSingleTime(_tmpSingleTime);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped. The inner finally closes the cursor
        // and releases the query before the outer finally ends the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OptionsItem> getOptionsList(final long subjectId, final long knowledgeId,
      final long paperId, final long questionId) {
    final String _sql = "SELECT * FROM tb_option WHERE subjectId=? AND knowledgeId=? AND paperId=? AND questionId=?";
    // Four arguments here, because options are also filtered by questionId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, knowledgeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, paperId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    // The query runs with no explicit transaction, and the false argument is passed through to
    // DBUtil.query unchanged.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tbId");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfKnowledgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "knowledgeId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfVal = CursorUtil.getColumnIndexOrThrow(_cursor, "val");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnalysis");
      final int _cursorIndexOfSelectedState = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedState");
      final List<OptionsItem> _result = new ArrayList<OptionsItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OptionsItem _item;
        _item = new OptionsItem();
        final long _tmpTbId;
        _tmpTbId = _cursor.getLong(_cursorIndexOfTbId);
        _item.setTbId(_tmpTbId);
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        _item.setSubjectId(_tmpSubjectId);
        final long _tmpKnowledgeId;
        _tmpKnowledgeId = _cursor.getLong(_cursorIndexOfKnowledgeId);
        _item.setKnowledgeId(_tmpKnowledgeId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        _item.setPaperId(_tmpPaperId);
        final long _tmpQuestionId;
        _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpVal;
        _tmpVal = _cursor.getString(_cursorIndexOfVal);
        _item.setVal(_tmpVal);
        final String _tmpOpt;
        _tmpOpt = _cursor.getString(_cursorIndexOfOpt);
        _item.setOpt(_tmpOpt);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Any non-zero value reads as true, so 1 from the insert adapter maps back to true.
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        final boolean _tmpIsAnalysis;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnalysis);
        _tmpIsAnalysis = _tmp_1 != 0;
        _item.setAnalysis(_tmpIsAnalysis);
        final int _tmpSelectedState;
        _tmpSelectedState = _cursor.getInt(_cursorIndexOfSelectedState);
        _item.setSelectedState(_tmpSelectedState);
        _result.add(_item);
      }
      // Returns an empty list, not null, when no option matches.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when the column lookup or
      // the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
