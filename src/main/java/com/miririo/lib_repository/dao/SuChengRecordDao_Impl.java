/*
 * Stores and reads per-question records in the `driver_sucheng_record` table through Room. Each
 * record is scoped by `cid`, `kemu` and `driverType`, and holds `questionId` and `right`. The
 * constructor prepares one insert adapter, one update adapter and two reusable delete statements
 * on the shared database. Writes run each of these inside a transaction of their own. Reads bind
 * three or four integer filters into a pooled query and turn cursor rows into `SuChengRecordPO`
 * objects by column name. Updates locate rows by the string `id`, while deletes and lookups filter
 * on `questionId` plus the three scope columns.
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

import com.miririo.lib_repository.po.SuChengRecordPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SuChengRecordDao_Impl extends SuChengRecordDao {
  /**
   * Single database shared by all adapters and statements; each method asserts it is not in a
   * suspending transaction first.
   */
  private final RoomDatabase __db;

  /**
   * With INSERT OR ABORT, a constraint clash throws and the wrapping transaction in `insertRecord`
   * is rolled back.
   */
  private final EntityInsertionAdapter<SuChengRecordPO> __insertionAdapterOfSuChengRecordPO;

  /**
   * Rows are selected by `id`; a record with a null id binds NULL to the WHERE clause and so
   * changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<SuChengRecordPO> __updateAdapterOfSuChengRecordPO;

  /**
   * Reused compiled statements; arguments are rebound each time after `acquire`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecord;

  private final SharedSQLiteStatement __preparedStmtOfForceDeleteRecord;

  public SuChengRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuChengRecordPO = new EntityInsertionAdapter<SuChengRecordPO>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders in this column order; `bind` must fill indexes 1 to 6 to match.
        return "INSERT OR ABORT INTO `driver_sucheng_record` (`id`,`questionId`,`right`,`cid`,`kemu`,`driverType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuChengRecordPO value) {
        // Only `id` can be null; `questionId`, `right`, `cid`, `kemu` and `driverType` are ints
        // bound as longs.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getQuestionId());
        stmt.bindLong(3, value.getRight());
        stmt.bindLong(4, value.getCid());
        stmt.bindLong(5, value.getKemu());
        stmt.bindLong(6, value.getDriverType());
      }
    };
    this.__updateAdapterOfSuChengRecordPO = new EntityDeletionOrUpdateAdapter<SuChengRecordPO>(__db) {
      @Override
      public String createQuery() {
        // `id` is bound at index 1 for SET and again at index 7 for WHERE, so the row keeps its id
        // and all other columns are overwritten from the object.
        return "UPDATE OR ABORT `driver_sucheng_record` SET `id` = ?,`questionId` = ?,`right` = ?,`cid` = ?,`kemu` = ?,`driverType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuChengRecordPO value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getQuestionId());
        stmt.bindLong(3, value.getRight());
        stmt.bindLong(4, value.getCid());
        stmt.bindLong(5, value.getKemu());
        stmt.bindLong(6, value.getDriverType());
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM driver_sucheng_record WHERE cid=? AND kemu=?  AND driverType=?";
        return _query;
      }
    };
    this.__preparedStmtOfForceDeleteRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM driver_sucheng_record WHERE questionId=? AND cid=? AND kemu=? AND driverType=?";
        return _query;
      }
    };
  }

  @Override
  public void insertRecord(final SuChengRecordPO billPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An abort skips `setTransactionSuccessful`, so `endTransaction` rolls the insert back and
      // the exception reaches the caller.
      __insertionAdapterOfSuChengRecordPO.insert(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecord(final SuChengRecordPO billPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of updated rows is not returned, so callers cannot tell if the id existed.
      __updateAdapterOfSuChengRecordPO.handle(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecord(final int cid, final int kemu, final int driverType) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is returned in finally after the transaction ends, so it goes back
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, kemu);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, driverType);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; deleting from an empty match set succeeds quietly.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecord.release(_stmt);
    }
  }

  @Override
  public void forceDeleteRecord(final int id, final int cid, final int kemu, final int driverType) {
    __db.assertNotSuspendingTransaction();
    // Binding order 1 to 4 follows the placeholder order `questionId`, `cid`, `kemu`, `driverType`
    // in the prepared query.
    final SupportSQLiteStatement _stmt = __preparedStmtOfForceDeleteRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, cid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, kemu);
    _argIndex = 4;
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
  public List<SuChengRecordPO> getAllRecordList(final int cid, final int kemu,
      final int driverType) {
    final String _sql = "SELECT * FROM driver_sucheng_record WHERE cid=? AND kemu=? AND driverType=?";
    // The 4 placeholders in the query each need a binding, and `release` in finally returns the
    // query to its pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 3;
    _statement.bindLong(_argIndex, driverType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name, since `SELECT *` does not promise a column order; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfKemu = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      // Presized to the cursor count; an empty match yields an empty list rather than null.
      final List<SuChengRecordPO> _result = new ArrayList<SuChengRecordPO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SuChengRecordPO _item;
        _item = new SuChengRecordPO();
        final String _tmpId;
        // A NULL id becomes a null string, so it matches how the adapters bind a missing id.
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
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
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
  public SuChengRecordPO getRecordByQuestionId(final int id, final int cid, final int kemu,
      final int driverType) {
    final String _sql = "SELECT * FROM driver_sucheng_record WHERE questionId=? AND cid=? AND kemu=? AND driverType=?";
    // The 4 bound values follow the WHERE order `questionId`, `cid`, `kemu`, `driverType`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 4;
    _statement.bindLong(_argIndex, driverType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfKemu = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      final SuChengRecordPO _result;
      // If nothing matches, null is returned; with several matching rows, only the first one the
      // cursor yields is mapped.
      if(_cursor.moveToFirst()) {
        _result = new SuChengRecordPO();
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
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _result.setCid(_tmpCid);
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
   * No type converters are needed because the entity uses only String and int columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
