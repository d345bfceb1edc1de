/*
 * Persists per-question answer records in the driver_category_record table through a Room
 * database, scoped by cid, kemu and driverType. The constructor builds one insertion adapter, one
 * update adapter and two reusable delete statements, and the public methods then run their SQL
 * against the shared __db. Each write opens its own transaction and commits only after the
 * statement succeeds, so a failure leaves the table unchanged. Each read binds its filters into a
 * pooled query, maps cursor rows into CategoryRecordPO objects, and releases the cursor and query
 * in finally.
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

import com.miririo.lib_repository.po.CategoryRecordPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CategoryRecordDao_Impl extends CategoryRecordDao {
  private final RoomDatabase __db;

  /**
   * Binds every CategoryRecordPO field to the six placeholders of an INSERT OR ABORT. A row that
   * breaks a table constraint, such as a duplicate key, aborts the statement and throws instead of
   * replacing the existing row.
   */
  private final EntityInsertionAdapter<CategoryRecordPO> __insertionAdapterOfCategoryRecordPO;

  /**
   * Matches rows by id. The id is also written back in the SET clause, so an update never changes
   * a row's id.
   */
  private final EntityDeletionOrUpdateAdapter<CategoryRecordPO> __updateAdapterOfCategoryRecordPO;

  /**
   * SharedSQLiteStatement compiles its SQL once and hands the same statement to later callers, so
   * every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecord;

  private final SharedSQLiteStatement __preparedStmtOfForceDeleteRecord;

  public CategoryRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryRecordPO = new EntityInsertionAdapter<CategoryRecordPO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `driver_category_record` (`id`,`questionId`,`right`,`cid`,`kemu`,`driverType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryRecordPO value) {
        // id is a nullable String, so null is bound explicitly. The other five columns are ints
        // and are bound as longs.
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
    this.__updateAdapterOfCategoryRecordPO = new EntityDeletionOrUpdateAdapter<CategoryRecordPO>(__db) {
      @Override
      public String createQuery() {
        // id appears twice: placeholder 1 rewrites it in SET and placeholder 7 selects the row.
        // With a null id, WHERE `id` = NULL matches no row, so nothing is updated.
        return "UPDATE OR ABORT `driver_category_record` SET `id` = ?,`questionId` = ?,`right` = ?,`cid` = ?,`kemu` = ?,`driverType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryRecordPO value) {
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
        final String _query = "DELETE FROM driver_category_record WHERE cid=? AND kemu=?  AND driverType=?";
        return _query;
      }
    };
    this.__preparedStmtOfForceDeleteRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is filled from forceDeleteRecord's id argument, so it filters on
        // questionId, not on the id column.
        final String _query = "DELETE FROM driver_category_record WHERE questionId=? AND cid=? AND kemu=? AND driverType=?";
        return _query;
      }
    };
  }

  @Override
  public void insertRecord(final CategoryRecordPO billPO) {
    // Rejects this blocking call when the caller is inside a suspending transaction, before any
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryRecordPO.insert(billPO);
      // Marks the transaction to commit. If insert throws, this step is skipped and endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecord(final CategoryRecordPO billPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity. An entity whose id matches no row changes
      // nothing and raises no error.
      __updateAdapterOfCategoryRecordPO.handle(billPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecord(final int cid, final int kemu, final int driverType) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before beginTransaction, with placeholders numbered from 1 in the order cid,
    // kemu, driverType. For example, (3, 1, 2) removes every row with cid=3, kemu=1 and
    // driverType=2.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cid);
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
      // Release comes after endTransaction and runs even on failure, so the shared statement is
      // returned for reuse.
      __preparedStmtOfDeleteAllRecord.release(_stmt);
    }
  }

  @Override
  public void forceDeleteRecord(final int id, final int cid, final int kemu, final int driverType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfForceDeleteRecord.acquire();
    int _argIndex = 1;
    // id is bound to questionId, so this removes every row for that question within the given cid,
    // kemu and driverType, whatever their id values.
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
  public List<CategoryRecordPO> getAllRecordList(final int cid, final int kemu,
      final int driverType) {
    final String _sql = "SELECT * FROM driver_category_record WHERE cid=? AND kemu=? AND driverType=?";
    // Takes a pooled query sized for three arguments, which goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 3;
    _statement.bindLong(_argIndex, driverType);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // IllegalArgumentException rather than reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfKemu = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      // Presizes the list to the row count. When nothing matches, the result is an empty list,
      // never null.
      final List<CategoryRecordPO> _result = new ArrayList<CategoryRecordPO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryRecordPO _item;
        _item = new CategoryRecordPO();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getString(_cursorIndexOfId));
        }
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _item.setRight(_cursor.getInt(_cursorIndexOfRight));
        _item.setCid(_cursor.getInt(_cursorIndexOfCid));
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
  public CategoryRecordPO getRecordByQuestionId(final int id, final int cid, final int kemu,
      final int driverType) {
    final String _sql = "SELECT * FROM driver_category_record WHERE questionId=? AND cid=? AND kemu=? AND driverType=?";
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
      final CategoryRecordPO _result;
      // Only the first matching row is read and any further matches are ignored. No match returns
      // null, so callers must null-check.
      if (_cursor.moveToFirst()) {
        _result = new CategoryRecordPO();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getString(_cursorIndexOfId));
        }
        _result.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _result.setRight(_cursor.getInt(_cursorIndexOfRight));
        _result.setCid(_cursor.getInt(_cursorIndexOfCid));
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
   * Empty because every column maps to a String or int, which needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
