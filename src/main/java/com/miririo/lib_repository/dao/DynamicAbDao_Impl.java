/*
 * Saves and reads rows of the SQLite table dynamic_ab through Room, turning each row into a
 * DynamicAbPO. The constructor builds three reusable write statements on the shared RoomDatabase:
 * insert, update by id, and delete all. The write methods run them inside a transaction that
 * commits only if the statement finishes. The three lookups bind their arguments into a pooled
 * query, copy the first matching row into a new DynamicAbPO column by column, and return null when
 * no row matches. Every insert, update, delete and lookup runs on the caller's thread and first
 * calls assertNotSuspendingTransaction.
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

import com.miririo.lib_repository.po.DynamicAbPO;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DynamicAbDao_Impl extends DynamicAbDao {
  // Database that owns every statement, transaction and cursor used below; all the adapters are
  // created against this same instance.
  private final RoomDatabase __db;

  // Inserts one DynamicAbPO with INSERT OR ABORT, so a row that breaks a table constraint makes
  // the insert throw instead of replacing or skipping the existing row.
  private final EntityInsertionAdapter<DynamicAbPO> __insertionAdapterOfDynamicAbPO;

  // Updates the row whose id equals the entity's current id, writing all twelve columns.
  private final EntityDeletionOrUpdateAdapter<DynamicAbPO> __updateAdapterOfDynamicAbPO;

  // One compiled DELETE statement that is reused: acquire hands it out and release gives it back,
  // so each caller must release it after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DynamicAbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDynamicAbPO = new EntityInsertionAdapter<DynamicAbPO>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder numbers 1 to 12 in the order the bind method below
        // fills them, so adding or reordering a column means changing both this string and every
        // index in bind.
        return "INSERT OR ABORT INTO `dynamic_ab` (`id`,`type`,`kind`,`car_type`,`kemu`,`title`,`bg_url`,`bt_url`,`local_bg_url`,`local_bt_url`,`text_margin_top`,`btn_margin_bottom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicAbPO value) {
        // String fields are checked for null and bound as SQL NULL, so a missing id, title or URL
        // is stored as NULL instead of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The int fields are widened to long for bindLong and have no null branch, since each
        // getter returns a number that is always written as one.
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getKind());
        stmt.bindLong(4, value.getCar_type());
        stmt.bindLong(5, value.getKemu());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getBg_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBg_url());
        }
        if (value.getBt_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBt_url());
        }
        if (value.getLocal_bg_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocal_bg_url());
        }
        if (value.getLocal_bt_url() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocal_bt_url());
        }
        // The two margin values take the last two placeholders, 11 and 12, matching the final two
        // columns named in the query.
        stmt.bindLong(11, value.getText_margin_top());
        stmt.bindLong(12, value.getBtn_margin_bottom());
      }
    };
    this.__updateAdapterOfDynamicAbPO = new EntityDeletionOrUpdateAdapter<DynamicAbPO>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: 1 to 12 set the columns in the same order as the insert, and 13
        // is the id in the WHERE clause that picks the row to change.
        return "UPDATE OR ABORT `dynamic_ab` SET `id` = ?,`type` = ?,`kind` = ?,`car_type` = ?,`kemu` = ?,`title` = ?,`bg_url` = ?,`bt_url` = ?,`local_bg_url` = ?,`local_bt_url` = ?,`text_margin_top` = ?,`btn_margin_bottom` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicAbPO value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getKind());
        stmt.bindLong(4, value.getCar_type());
        stmt.bindLong(5, value.getKemu());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getBg_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBg_url());
        }
        if (value.getBt_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBt_url());
        }
        if (value.getLocal_bg_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocal_bg_url());
        }
        if (value.getLocal_bt_url() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocal_bt_url());
        }
        stmt.bindLong(11, value.getText_margin_top());
        stmt.bindLong(12, value.getBtn_margin_bottom());
        // The WHERE clause and the SET clause both get the same id, so this update can never move
        // a row to a new id. With a null id the clause becomes id = NULL, which SQL never treats
        // as true, so no row changes.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table, with no condition.
        final String _query = "DELETE FROM dynamic_ab";
        return _query;
      }
    };
  }

  @Override
  public void insertAbPage(final DynamicAbPO abPO) {
    // Throws if called from inside a suspending transaction, where a blocking call on this thread
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside its own transaction. setTransactionSuccessful is reached only if
    // insert returns normally, so an aborted insert is rolled back when endTransaction runs in the
    // finally block.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDynamicAbPO.insert(abPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAbPage(final DynamicAbPO abPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows it updated, and that number is dropped here, so updating
      // an id that is not in the table finishes quietly without changing anything.
      __updateAdapterOfDynamicAbPO.handle(abPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and given back only after
    // endTransaction. The finally block returns it to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were deleted, which is ignored. An empty table
      // is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DynamicAbPO getAbPage(final int type) {
    final String _sql = "SELECT * FROM dynamic_ab WHERE type=?";
    // Borrows a pooled query object sized for one argument. It must be released in the finally
    // block below so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on this thread. false means the cursor is used as returned, and null
    // means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading. If the table lacks any of
      // these columns the method throws instead of returning a partly filled object.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfCarType = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type");
      final int _cursorIndexOfKemu = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_url");
      final int _cursorIndexOfBtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_url");
      final int _cursorIndexOfLocalBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "local_bg_url");
      final int _cursorIndexOfLocalBtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "local_bt_url");
      final int _cursorIndexOfTextMarginTop = CursorUtil.getColumnIndexOrThrow(_cursor, "text_margin_top");
      final int _cursorIndexOfBtnMarginBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_margin_bottom");
      final DynamicAbPO _result;
      // moveToFirst is false for an empty result, which is the only route to a null return. Any
      // rows after the first are never read.
      if(_cursor.moveToFirst()) {
        _result = new DynamicAbPO();
        final String _tmpId;
        // Text columns are checked for NULL first, so that NULL stays null in the object.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpType;
        // Integer columns are read with no NULL check and go straight into int setters.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpKind;
        _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        _result.setKind(_tmpKind);
        final int _tmpCar_type;
        _tmpCar_type = _cursor.getInt(_cursorIndexOfCarType);
        _result.setCar_type(_tmpCar_type);
        final int _tmpKemu;
        _tmpKemu = _cursor.getInt(_cursorIndexOfKemu);
        _result.setKemu(_tmpKemu);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpBg_url;
        if (_cursor.isNull(_cursorIndexOfBgUrl)) {
          _tmpBg_url = null;
        } else {
          _tmpBg_url = _cursor.getString(_cursorIndexOfBgUrl);
        }
        _result.setBg_url(_tmpBg_url);
        final String _tmpBt_url;
        if (_cursor.isNull(_cursorIndexOfBtUrl)) {
          _tmpBt_url = null;
        } else {
          _tmpBt_url = _cursor.getString(_cursorIndexOfBtUrl);
        }
        _result.setBt_url(_tmpBt_url);
        final String _tmpLocal_bg_url;
        if (_cursor.isNull(_cursorIndexOfLocalBgUrl)) {
          _tmpLocal_bg_url = null;
        } else {
          _tmpLocal_bg_url = _cursor.getString(_cursorIndexOfLocalBgUrl);
        }
        _result.setLocal_bg_url(_tmpLocal_bg_url);
        final String _tmpLocal_bt_url;
        if (_cursor.isNull(_cursorIndexOfLocalBtUrl)) {
          _tmpLocal_bt_url = null;
        } else {
          _tmpLocal_bt_url = _cursor.getString(_cursorIndexOfLocalBtUrl);
        }
        _result.setLocal_bt_url(_tmpLocal_bt_url);
        final int _tmpText_margin_top;
        _tmpText_margin_top = _cursor.getInt(_cursorIndexOfTextMarginTop);
        _result.setText_margin_top(_tmpText_margin_top);
        final int _tmpBtn_margin_bottom;
        _tmpBtn_margin_bottom = _cursor.getInt(_cursorIndexOfBtnMarginBottom);
        _result.setBtn_margin_bottom(_tmpBtn_margin_bottom);
      } else {
        // No row matched the type, so the caller gets null and must handle that case.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both the found and not-found paths,
      // and also if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DynamicAbPO getSuchengPage(final int type, final int driverType, final int kemu) {
    final String _sql = "SELECT * FROM dynamic_ab WHERE type=? AND kemu=? AND car_type=?";
    // Pool slot sized for the three arguments bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kemu);
    _argIndex = 3;
    _statement.bindLong(_argIndex, driverType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfCarType = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type");
      final int _cursorIndexOfKemu = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_url");
      final int _cursorIndexOfBtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_url");
      final int _cursorIndexOfLocalBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "local_bg_url");
      final int _cursorIndexOfLocalBtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "local_bt_url");
      final int _cursorIndexOfTextMarginTop = CursorUtil.getColumnIndexOrThrow(_cursor, "text_margin_top");
      final int _cursorIndexOfBtnMarginBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_margin_bottom");
      final DynamicAbPO _result;
      // As in getAbPage, only the first row matching all three conditions is copied out, and no
      // match gives null.
      if(_cursor.moveToFirst()) {
        _result = new DynamicAbPO();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpKind;
        _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        _result.setKind(_tmpKind);
        final int _tmpCar_type;
        _tmpCar_type = _cursor.getInt(_cursorIndexOfCarType);
        _result.setCar_type(_tmpCar_type);
        final int _tmpKemu;
        _tmpKemu = _cursor.getInt(_cursorIndexOfKemu);
        _result.setKemu(_tmpKemu);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpBg_url;
        if (_cursor.isNull(_cursorIndexOfBgUrl)) {
          _tmpBg_url = null;
        } else {
          _tmpBg_url = _cursor.getString(_cursorIndexOfBgUrl);
        }
        _result.setBg_url(_tmpBg_url);
        final String _tmpBt_url;
        if (_cursor.isNull(_cursorIndexOfBtUrl)) {
          _tmpBt_url = null;
        } else {
          _tmpBt_url = _cursor.getString(_cursorIndexOfBtUrl);
        }
        _result.setBt_url(_tmpBt_url);
        final String _tmpLocal_bg_url;
        if (_cursor.isNull(_cursorIndexOfLocalBgUrl)) {
          _tmpLocal_bg_url = null;
        } else {
          _tmpLocal_bg_url = _cursor.getString(_cursorIndexOfLocalBgUrl);
        }
        _result.setLocal_bg_url(_tmpLocal_bg_url);
        final String _tmpLocal_bt_url;
        if (_cursor.isNull(_cursorIndexOfLocalBtUrl)) {
          _tmpLocal_bt_url = null;
        } else {
          _tmpLocal_bt_url = _cursor.getString(_cursorIndexOfLocalBtUrl);
        }
        _result.setLocal_bt_url(_tmpLocal_bt_url);
        final int _tmpText_margin_top;
        _tmpText_margin_top = _cursor.getInt(_cursorIndexOfTextMarginTop);
        _result.setText_margin_top(_tmpText_margin_top);
        final int _tmpBtn_margin_bottom;
        _tmpBtn_margin_bottom = _cursor.getInt(_cursorIndexOfBtnMarginBottom);
        _result.setBtn_margin_bottom(_tmpBtn_margin_bottom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DynamicAbPO getAbPageById(final String id) {
    final String _sql = "SELECT * FROM dynamic_ab WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. The condition id=NULL never matches, so a null argument
    // always produces a null result even if rows with a NULL id exist.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfCarType = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type");
      final int _cursorIndexOfKemu = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_url");
      final int _cursorIndexOfBtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bt_url");
      final int _cursorIndexOfLocalBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "local_bg_url");
      final int _cursorIndexOfLocalBtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "local_bt_url");
      final int _cursorIndexOfTextMarginTop = CursorUtil.getColumnIndexOrThrow(_cursor, "text_margin_top");
      final int _cursorIndexOfBtnMarginBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_margin_bottom");
      final DynamicAbPO _result;
      // Same mapping as in the other two lookups: the first matching row fills a new DynamicAbPO,
      // and an empty cursor yields null.
      if(_cursor.moveToFirst()) {
        _result = new DynamicAbPO();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpKind;
        _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        _result.setKind(_tmpKind);
        final int _tmpCar_type;
        _tmpCar_type = _cursor.getInt(_cursorIndexOfCarType);
        _result.setCar_type(_tmpCar_type);
        final int _tmpKemu;
        _tmpKemu = _cursor.getInt(_cursorIndexOfKemu);
        _result.setKemu(_tmpKemu);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpBg_url;
        if (_cursor.isNull(_cursorIndexOfBgUrl)) {
          _tmpBg_url = null;
        } else {
          _tmpBg_url = _cursor.getString(_cursorIndexOfBgUrl);
        }
        _result.setBg_url(_tmpBg_url);
        final String _tmpBt_url;
        if (_cursor.isNull(_cursorIndexOfBtUrl)) {
          _tmpBt_url = null;
        } else {
          _tmpBt_url = _cursor.getString(_cursorIndexOfBtUrl);
        }
        _result.setBt_url(_tmpBt_url);
        final String _tmpLocal_bg_url;
        if (_cursor.isNull(_cursorIndexOfLocalBgUrl)) {
          _tmpLocal_bg_url = null;
        } else {
          _tmpLocal_bg_url = _cursor.getString(_cursorIndexOfLocalBgUrl);
        }
        _result.setLocal_bg_url(_tmpLocal_bg_url);
        final String _tmpLocal_bt_url;
        if (_cursor.isNull(_cursorIndexOfLocalBtUrl)) {
          _tmpLocal_bt_url = null;
        } else {
          _tmpLocal_bt_url = _cursor.getString(_cursorIndexOfLocalBtUrl);
        }
        _result.setLocal_bt_url(_tmpLocal_bt_url);
        final int _tmpText_margin_top;
        _tmpText_margin_top = _cursor.getInt(_cursorIndexOfTextMarginTop);
        _result.setText_margin_top(_tmpText_margin_top);
        final int _tmpBtn_margin_bottom;
        _tmpBtn_margin_bottom = _cursor.getInt(_cursorIndexOfBtnMarginBottom);
        _result.setBtn_margin_bottom(_tmpBtn_margin_bottom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Releases the cursor and the pooled statement whether the lookup found a row, found none,
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps straight to a String or an int, so no type
  // converters are involved in binding or reading.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
