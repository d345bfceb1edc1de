/*
 * Persists per-question answer records in the driver_diff_record table through a Room database,
 * scoped by kemu and driverType. The constructor prepares an insertion adapter, an update adapter
 * and two reusable delete statements that the public methods share. Each write runs inside its own
 * transaction, which commits only after the statement completes. Each read binds its filters into
 * a pooled query, maps cursor rows into DifficultRecordPO objects, and frees the cursor and query
 * in finally. Rows here carry no cid, so every filter uses only questionId, kemu and driverType.
 */
package com.miririo.lib_repository.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miririo.lib_repository.po.DifficultRecordPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DiffRecordDao_Impl extends DiffRecordDao {
  private final RoomDatabase __db;

  /**
   * Binds the five DifficultRecordPO fields to an INSERT OR ABORT. A constraint conflict throws
   * and rolls back the calling transaction instead of overwriting the row.
   */
  private final EntityInsertionAdapter<DifficultRecordPO> __insertionAdapterOfDifficultRecordPO;

  private final EntityDeletionOrUpdateAdapter<DifficultRecordPO> __updateAdapterOfDifficultRecordPO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSkillRecord;

  private final SharedSQLiteStatement __preparedStmtOfForceDeleteRecord;

  public DiffRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDifficultRecordPO = new EntityInsertionAdapter<DifficultRecordPO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `driver_diff_record` (`id`,`questionId`,`right`,`kemu`,`driverType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DifficultRecordPO value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getQuestionId());
        stmt.bindLong(3, value.getRight());
        stmt.bindLong(4, value.getKemu());
        stmt.bindLong(5, value.getDriverType());
      }
    };
    this.__updateAdapterOfDifficultRecordPO = new EntityDeletionOrUpdateAdapter<DifficultRecordPO>(__db) {
      @Override
      public String createQuery() {
        // id fills both placeholder 1 and placeholder 6, so the update keeps the row's id. A null
        // id compares as NULL in the WHERE clause and updates no row.
        return "UPDATE OR ABORT `driver_diff_record` SET `id` = ?,`questionId` = ?,`right` = ?,`kemu` = ?,`driverType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DifficultRecordPO value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getQuestionId());
        stmt.bindLong(3, value.getRight());
        stmt.bindLong(4, value.getKemu());
        stmt.bindLong(5, value.getDriverType());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    // Compiled once and reused across calls, and every acquire below is matched by a release in
    // finally.
    this.__preparedStmtOfDeleteAllSkillRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM driver_diff_record WHERE kemu=? AND driverType=?";
        return _query;
      }
    };
    this.__preparedStmtOfForceDeleteRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // questionId takes the value of forceDeleteRecord's id parameter.
        final String _query = "DELETE FROM driver_diff_record WHERE questionId=? AND kemu=? AND driverType=?";
        return _query;
      }
    };
  }

  @Override
  public void insertSkillRecord(final DifficultRecordPO billPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfDifficultRecordPO.insert(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSkillRecord(final DifficultRecordPO billPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates at most the row whose id equals the entity's id. A missing row is not an error.
      __updateAdapterOfDifficultRecordPO.handle(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSkillRecord(final int kemu, final int driverType) {
    __db.assertNotSuspendingTransaction();
    // For example, kemu=1 and driverType=2 binds 1 to placeholder 1 and 2 to placeholder 2,
    // deleting every record for that pair.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSkillRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, kemu);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, driverType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after the transaction ends, even when the delete throws, so the shared statement is
      // free for the next caller.
      __preparedStmtOfDeleteAllSkillRecord.release(_stmt);
    }
  }

  @Override
  public void forceDeleteRecord(final int id, final int kemu, final int driverType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfForceDeleteRecord.acquire();
    int _argIndex = 1;
    // Removes all rows for this question within the given kemu and driverType, whatever their id
    // values.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, kemu);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, driverType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfForceDeleteRecord.release(_stmt);
    }
  }

  @Override
  public List<DifficultRecordPO> getAllSkillRecordList(final int kemu, final int driverType) {
    final String _sql = "SELECT * FROM driver_diff_record WHERE kemu=? And driverType=?";
    // The 2 sizes the pooled query's argument array to match the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 2;
    _statement.bindLong(_argIndex, driverType);
    __db.assertNotSuspendingTransaction();
    // Executes outside a transaction, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column position by name once, and getColumnIndexOrThrow throws if the table
      // lacks the column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfKemu = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      // The capacity is the cursor's row count. When nothing matches, the method returns an empty
      // list rather than null.
      final List<DifficultRecordPO> _result = new ArrayList<DifficultRecordPO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DifficultRecordPO _item;
        _item = new DifficultRecordPO();
        // id is a String column that may be null, so it is checked before reading. The remaining
        // columns are read as ints.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getString(_cursorIndexOfId));
        }
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _item.setRight(_cursor.getInt(_cursorIndexOfRight));
        _item.setKemu(_cursor.getInt(_cursorIndexOfKemu));
        _item.setDriverType(_cursor.getInt(_cursorIndexOfDriverType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DifficultRecordPO getSkillRecordByQuestionId(final int id, final int kemu,
      final int driverType) {
    final String _sql = "SELECT * FROM driver_diff_record WHERE questionId=? AND kemu=? AND driverType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 3;
    _statement.bindLong(_argIndex, driverType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfKemu = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      final DifficultRecordPO _result;
      // Reads only the first match. With several matching rows the rest are ignored, and with none
      // the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new DifficultRecordPO();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getString(_cursorIndexOfId));
        }
        _result.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _result.setRight(_cursor.getInt(_cursorIndexOfRight));
        _result.setKemu(_cursor.getInt(_cursorIndexOfKemu));
        _result.setDriverType(_cursor.getInt(_cursorIndexOfDriverType));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every field is a String or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
