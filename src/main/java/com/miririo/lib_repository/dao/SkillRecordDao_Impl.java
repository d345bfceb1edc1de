/*
 * Stores and reads per-question answer records in the `driver_skill_record` table through Room,
 * scoped by `kemu` and `driverType`. The constructor builds two entity adapters and two shared
 * delete statements once against the given database. Each write method runs one of these inside
 * its own transaction. The two reads bind their filters into a pooled `RoomSQLiteQuery`, map rows
 * to `SkillRecordPO` by column name, and release the cursor and query in `finally`. Updates match
 * rows on the string `id`, while deletes and lookups match on `questionId`, `kemu` and
 * `driverType`.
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

import com.miririo.lib_repository.po.SkillRecordPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SkillRecordDao_Impl extends SkillRecordDao {
  /**
   * Every adapter and statement below is bound to this database, and each public method checks
   * that it is not inside a suspending transaction before using it.
   */
  private final RoomDatabase __db;

  /**
   * Because of OR ABORT, an insert that breaks a table constraint throws instead of replacing the
   * existing row.
   */
  private final EntityInsertionAdapter<SkillRecordPO> __insertionAdapterOfSkillRecordPO;

  /**
   * Matches on `id`, so a record whose id is null binds NULL in the WHERE clause and updates no
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<SkillRecordPO> __updateAdapterOfSkillRecordPO;

  /**
   * Compiled once and reused through acquire/release, so callers must bind fresh arguments on
   * every use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSkillRecord;

  private final SharedSQLiteStatement __preparedStmtOfForceDeleteRecord;

  public SkillRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkillRecordPO = new EntityInsertionAdapter<SkillRecordPO>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 5 used in `bind` below.
        return "INSERT OR ABORT INTO `driver_skill_record` (`id`,`questionId`,`right`,`kemu`,`driverType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkillRecordPO value) {
        // `id` is the only column bound as a nullable string; the int fields are widened to long
        // for binding.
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
    this.__updateAdapterOfSkillRecordPO = new EntityDeletionOrUpdateAdapter<SkillRecordPO>(__db) {
      @Override
      public String createQuery() {
        // `id` appears twice: index 1 rewrites it and index 6 selects the row, so passing the same
        // id updates every other column in place.
        return "UPDATE OR ABORT `driver_skill_record` SET `id` = ?,`questionId` = ?,`right` = ?,`kemu` = ?,`driverType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkillRecordPO value) {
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
    this.__preparedStmtOfDeleteAllSkillRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM driver_skill_record WHERE kemu=? AND driverType=?";
        return _query;
      }
    };
    this.__preparedStmtOfForceDeleteRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM driver_skill_record WHERE questionId=? AND kemu=? AND driverType=?";
        return _query;
      }
    };
  }

  @Override
  public void insertSkillRecord(final SkillRecordPO billPO) {
    // This check comes before `beginTransaction` so that a misuse fails before any transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert aborts, the exception skips `setTransactionSuccessful`, and `endTransaction`
      // rolls back.
      __insertionAdapterOfSkillRecordPO.insert(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSkillRecord(final SkillRecordPO billPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so a record whose id matches no row is silently a
      // no-op.
      __updateAdapterOfSkillRecordPO.handle(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSkillRecord(final int kemu, final int driverType) {
    __db.assertNotSuspendingTransaction();
    // The statement borrowed here is handed back by `release` in the finally block, even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSkillRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, kemu);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, driverType);
    __db.beginTransaction();
    try {
      // The deleted-row count is ignored, and zero matches is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSkillRecord.release(_stmt);
    }
  }

  @Override
  public void forceDeleteRecord(final int id, final int kemu, final int driverType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfForceDeleteRecord.acquire();
    int _argIndex = 1;
    // The parameter named `id` is bound to the `questionId` column, so callers pass a question
    // number, not the row's string id.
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
  public List<SkillRecordPO> getAllSkillRecordList(final int kemu, final int driverType) {
    final String _sql = "SELECT * FROM driver_skill_record WHERE kemu=? And driverType=?";
    // The argument count 2 matches the two placeholders; the pooled query is returned by
    // `_statement.release()` in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 2;
    _statement.bindLong(_argIndex, driverType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name because of `SELECT *`, and the lookup throws if a
      // column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfKemu = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      // Sized from the row count; no matching rows gives an empty list, never null.
      final List<SkillRecordPO> _result = new ArrayList<SkillRecordPO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SkillRecordPO _item;
        _item = new SkillRecordPO();
        final String _tmpId;
        // `id` is read as null when the column is NULL, so it round-trips with the null binding in
        // the adapters.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final int _tmpRight;
        _tmpRight = _cursor.getInt(_cursorIndexOfRight);
        _item.setRight(_tmpRight);
        final int _tmpKemu;
        _tmpKemu = _cursor.getInt(_cursorIndexOfKemu);
        _item.setKemu(_tmpKemu);
        final int _tmpDriverType;
        _tmpDriverType = _cursor.getInt(_cursorIndexOfDriverType);
        _item.setDriverType(_tmpDriverType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SkillRecordPO getSkillRecordByQuestionId(final int id, final int kemu,
      final int driverType) {
    final String _sql = "SELECT * FROM driver_skill_record WHERE questionId=? AND kemu=? AND driverType=?";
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
      final SkillRecordPO _result;
      // No match returns null. If several rows share the same `questionId`, `kemu` and
      // `driverType`, only the first row the cursor yields is mapped.
      if(_cursor.moveToFirst()) {
        _result = new SkillRecordPO();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _result.setQuestionId(_tmpQuestionId);
        final int _tmpRight;
        _tmpRight = _cursor.getInt(_cursorIndexOfRight);
        _result.setRight(_tmpRight);
        final int _tmpKemu;
        _tmpKemu = _cursor.getInt(_cursorIndexOfKemu);
        _result.setKemu(_tmpKemu);
        final int _tmpDriverType;
        _tmpDriverType = _cursor.getInt(_cursorIndexOfDriverType);
        _result.setDriverType(_tmpDriverType);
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
   * Every column is a String or an int, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
