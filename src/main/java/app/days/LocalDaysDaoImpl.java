/*
 * Stores, reads and removes DaysEntity records in the LocalDaysBean SQLite table through Room's
 * RoomDatabase. The constructor prepares three entity adapters and one reusable delete statement.
 * Each write method runs inside its own transaction and commits only if the statement finishes
 * without an exception. Each read method builds a pooled RoomSQLiteQuery and opens a cursor over
 * it. It maps every row to a DaysEntity through the same nine-column pattern, then closes the
 * cursor and releases the query in a finally block.
 */
package app.days;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bean.DaysEntity;

@SuppressWarnings( value = { "unchecked", "deprecation" } )
public final class LocalDaysDaoImpl implements DaysDao {
  // Database shared by every adapter and query below; transactions are opened and ended on it
  // directly.
  public final RoomDatabase db;

  // Builds and binds the INSERT OR REPLACE statement used by insert().
  public final EntityInsertionAdapter<DaysEntity> insertionAdapter;

  // Binds only the id, so delete() removes rows by id alone, whatever the other fields of the
  // passed entity hold.
  public final EntityDeletionOrUpdateAdapter<DaysEntity> deletionAdapter;

  // Rewrites every column of the row whose id matches the entity's id.
  public final EntityDeletionOrUpdateAdapter<DaysEntity> updateAdapter;

  // Compiled delete statement reused across deleteById() calls; each acquire() must be paired with
  // a release().
  public final SharedSQLiteStatement deleteByIdStatement;

  // Only creates the statement holders; no SQL runs here, and each query string is requested
  // through createQuery() when its statement is needed.
  public LocalDaysDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DaysEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is removed and this one is
        // written in its place, instead of the insert failing.
        return "INSERT OR REPLACE INTO `LocalDaysBean` (`id`,`tagId`,`tagImage`,`title`,`timeZone`,`setTime`,`repeatState`,`remindDay`,`calculateDay`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DaysEntity value) {
        // Positions 1 to 9 must follow the column order in the INSERT text; a null String field is
        // stored as SQL NULL rather than skipped.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.tagId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.tagId);
        }
        if (value.tagImage == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tagImage);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.timeZone == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.timeZone);
        }
        if (value.setTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.setTime);
        }
        // repeatState and remindDay are bound as longs with no null check, so they always get a
        // value.
        stmt.bindLong(7, value.repeatState);
        stmt.bindLong(8, value.remindDay);
        if (value.calculateDay == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.calculateDay);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DaysEntity>(__db) {
      @Override
      public String createQuery() {
        // Where the bound id is NULL, `id = NULL` is never true, so no row is deleted.
        return "DELETE FROM `LocalDaysBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DaysEntity value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DaysEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint violation and undoes its changes; if no
        // row has the entity's id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `LocalDaysBean` SET `id` = ?,`tagId` = ?,`tagImage` = ?,`title` = ?,`timeZone` = ?,`setTime` = ?,`repeatState` = ?,`remindDay` = ?,`calculateDay` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DaysEntity value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.tagId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.tagId);
        }
        if (value.tagImage == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tagImage);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.timeZone == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.timeZone);
        }
        if (value.setTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.setTime);
        }
        stmt.bindLong(7, value.repeatState);
        stmt.bindLong(8, value.remindDay);
        if (value.calculateDay == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.calculateDay);
        }
        // Position 10 feeds the WHERE clause with the same id written to position 1, so an update
        // can find a row by id but cannot change that id.
        if (value.id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.id);
        }
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter's query, but keyed by a bare id string instead of an
        // entity.
        final String _query = "DELETE FROM LocalDaysBean WHERE id= ? ";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps to a String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<DaysEntity> getAll() {
    // There is no ORDER BY, so the order of the returned rows is whatever SQLite yields.
    final String _sql = "SELECT * FROM LocalDaysBean";
    // Takes a query object from Room's shared pool with 0 bind arguments; it goes back to the pool
    // in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking read is not made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied into memory and the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Looks up each column index once, before the loop; a missing column throws here, before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfTagImage = CursorUtil.getColumnIndexOrThrow(_cursor, "tagImage");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfSetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "setTime");
      final int _cursorIndexOfRepeatState = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatState");
      final int _cursorIndexOfRemindDay = CursorUtil.getColumnIndexOrThrow(_cursor, "remindDay");
      final int _cursorIndexOfCalculateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "calculateDay");
      // Sized from the cursor's row count; an empty table gives an empty list, never null.
      final List<DaysEntity> _result = new ArrayList<DaysEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DaysEntity _item;
        final String _tmpId;
        // Each String column is checked for NULL first, so a NULL cell becomes a null field rather
        // than being read as text.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
        }
        final String _tmpTagImage;
        if (_cursor.isNull(_cursorIndexOfTagImage)) {
          _tmpTagImage = null;
        } else {
          _tmpTagImage = _cursor.getString(_cursorIndexOfTagImage);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        final String _tmpSetTime;
        if (_cursor.isNull(_cursorIndexOfSetTime)) {
          _tmpSetTime = null;
        } else {
          _tmpSetTime = _cursor.getString(_cursorIndexOfSetTime);
        }
        final int _tmpRepeatState;
        _tmpRepeatState = _cursor.getInt(_cursorIndexOfRepeatState);
        final int _tmpRemindDay;
        _tmpRemindDay = _cursor.getInt(_cursorIndexOfRemindDay);
        final String _tmpCalculateDay;
        if (_cursor.isNull(_cursorIndexOfCalculateDay)) {
          _tmpCalculateDay = null;
        } else {
          _tmpCalculateDay = _cursor.getString(_cursorIndexOfCalculateDay);
        }
        // Constructor arguments follow the table's column order: id, tagId, tagImage, title,
        // timeZone, setTime, repeatState, remindDay, calculateDay.
        _item = new DaysEntity(_tmpId,_tmpTagId,_tmpTagImage,_tmpTitle,_tmpTimeZone,_tmpSetTime,_tmpRepeatState,_tmpRemindDay,_tmpCalculateDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final DaysEntity localDaysBean) {
    // Room check that this blocking write is not made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if handle() returns normally; otherwise
    // endTransaction in the finally rolls the update back.
    db.beginTransaction();
    try {
      // handle() returns the count of changed rows, which is dropped here, so callers cannot tell
      // whether a row matched.
      updateAdapter.handle(localDaysBean);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final DaysEntity localDaysBean) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Same transaction pattern as update(): a failing delete is rolled back when the transaction
      // ends.
      deletionAdapter.handle(localDaysBean);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final DaysEntity localDaysBean) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Any exception from the insert skips setTransactionSuccessful, so the transaction ends
      // without committing.
      insertionAdapter.insert(localDaysBean);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<DaysEntity> getPage(final int offset, final int limit) {
    // LIMIT comes first and OFFSET second in the SQL, the reverse of the parameter order. For
    // example, getPage(20, 10) runs LIMIT 10 OFFSET 20 and returns at most rows 21 to 30. There is
    // no ORDER BY, so pages follow SQLite's scan order.
    final String _sql = "SELECT * FROM LocalDaysBean limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit goes to placeholder 1 and offset to placeholder 2, matching the positions in the SQL
    // rather than the method's argument order.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfTagImage = CursorUtil.getColumnIndexOrThrow(_cursor, "tagImage");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfSetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "setTime");
      final int _cursorIndexOfRepeatState = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatState");
      final int _cursorIndexOfRemindDay = CursorUtil.getColumnIndexOrThrow(_cursor, "remindDay");
      final int _cursorIndexOfCalculateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "calculateDay");
      // A page past the last row yields an empty list.
      final List<DaysEntity> _result = new ArrayList<DaysEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DaysEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
        }
        final String _tmpTagImage;
        if (_cursor.isNull(_cursorIndexOfTagImage)) {
          _tmpTagImage = null;
        } else {
          _tmpTagImage = _cursor.getString(_cursorIndexOfTagImage);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        final String _tmpSetTime;
        if (_cursor.isNull(_cursorIndexOfSetTime)) {
          _tmpSetTime = null;
        } else {
          _tmpSetTime = _cursor.getString(_cursorIndexOfSetTime);
        }
        final int _tmpRepeatState;
        _tmpRepeatState = _cursor.getInt(_cursorIndexOfRepeatState);
        final int _tmpRemindDay;
        _tmpRemindDay = _cursor.getInt(_cursorIndexOfRemindDay);
        final String _tmpCalculateDay;
        if (_cursor.isNull(_cursorIndexOfCalculateDay)) {
          _tmpCalculateDay = null;
        } else {
          _tmpCalculateDay = _cursor.getString(_cursorIndexOfCalculateDay);
        }
        _item = new DaysEntity(_tmpId,_tmpTagId,_tmpTagImage,_tmpTitle,_tmpTimeZone,_tmpSetTime,_tmpRepeatState,_tmpRemindDay,_tmpCalculateDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final String id) {
    db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts, so a bind error leaves no transaction open.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL; `id= NULL` matches nothing, so the call deletes no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Releasing in the finally block hands the shared statement back even when the delete
      // throws; skipping it would leave the statement marked as in use.
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public DaysEntity getById(final String id) {
    // LIKE is used in place of =, so % and _ in id act as wildcards and ASCII letters match
    // regardless of case. LIMIT 1 keeps only the first row SQLite returns.
    final String _sql = "SELECT * FROM LocalDaysBean WHERE id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL; LIKE NULL is never true, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfTagImage = CursorUtil.getColumnIndexOrThrow(_cursor, "tagImage");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfSetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "setTime");
      final int _cursorIndexOfRepeatState = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatState");
      final int _cursorIndexOfRemindDay = CursorUtil.getColumnIndexOrThrow(_cursor, "remindDay");
      final int _cursorIndexOfCalculateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "calculateDay");
      final DaysEntity _result;
      // moveToFirst() is false when no row matched, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
        }
        final String _tmpTagImage;
        if (_cursor.isNull(_cursorIndexOfTagImage)) {
          _tmpTagImage = null;
        } else {
          _tmpTagImage = _cursor.getString(_cursorIndexOfTagImage);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        final String _tmpSetTime;
        if (_cursor.isNull(_cursorIndexOfSetTime)) {
          _tmpSetTime = null;
        } else {
          _tmpSetTime = _cursor.getString(_cursorIndexOfSetTime);
        }
        final int _tmpRepeatState;
        _tmpRepeatState = _cursor.getInt(_cursorIndexOfRepeatState);
        final int _tmpRemindDay;
        _tmpRemindDay = _cursor.getInt(_cursorIndexOfRemindDay);
        final String _tmpCalculateDay;
        if (_cursor.isNull(_cursorIndexOfCalculateDay)) {
          _tmpCalculateDay = null;
        } else {
          _tmpCalculateDay = _cursor.getString(_cursorIndexOfCalculateDay);
        }
        _result = new DaysEntity(_tmpId,_tmpTagId,_tmpTagImage,_tmpTitle,_tmpTimeZone,_tmpSetTime,_tmpRepeatState,_tmpRemindDay,_tmpCalculateDay);
      } else {
        // Callers must handle null; a missing record is not signalled by an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }
}
