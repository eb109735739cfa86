/*
 * Implements AlertInfoDao against a RoomDatabase. The constructor prepares a reusable insert
 * adapter and a shared delete statement. Each DAO method wraps its work in a Callable inside an
 * RxJava Single, so nothing touches the database until the Single is subscribed. Writes run inside
 * a transaction that is marked successful only if the statement returns. Reads bind their
 * arguments at call time, run the query on subscription, map each cursor row to an AlertInfo
 * column by column, and close the cursor afterwards.
 */
package top.ralvozo.hxaitianqi.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlertInfoDao_Impl implements AlertInfoDao {
  // The database that every statement and transaction here runs against; it is passed in by the
  // caller and never replaced.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlertInfo> __insertionAdapterOfAlertInfo;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public AlertInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one AlertInfo to the nine placeholders in column order. Because of nullif(?, 0), an
    // aid of 0 is written as NULL, while any other aid, for example 7, is written as given.
    this.__insertionAdapterOfAlertInfo = new EntityInsertionAdapter<AlertInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT means a constraint violation, such as a conflicting key, aborts the
        // statement and throws, so the Single from saveAlert emits that error.
        return "INSERT OR ABORT INTO `alertInfo` (`aid`,`titleSub`,`alertId`,`description`,`title`,`contentStatus`,`source`,`ctime`,`area`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlertInfo value) {
        // aid is a primitive int, so it is always bound. Each string column below is bound with
        // bindNull when its getter returns null, keeping placeholders 2 to 9 aligned with the
        // column list.
        stmt.bindLong(1, value.getAid());
        if (value.getTitleSub() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitleSub());
        }
        if (value.getAlertId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlertId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getContentStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentStatus());
        }
        if (value.getSource() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSource());
        }
        if (value.getCtime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCtime());
        }
        if (value.getArea() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getArea());
        }
      }
    };
    // One statement object is shared across calls. clearAll acquires it and releases it, so every
    // acquire needs its matching release.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alertInfo";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> saveAlert(final AlertInfo alertInfo) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns. If the insert throws,
        // endTransaction in finally rolls the work back and the exception becomes the Single's
        // error.
        __db.beginTransaction();
        try {
          // Emits the rowid of the newly inserted row.
          long _result = __insertionAdapterOfAlertInfo.insertAndReturnId(alertInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> clearAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          // The number of rows deleted, which is 0 for an already empty table.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<AlertInfo> checkExist(final String alertId) {
    final String _sql = "Select * FROM alertInfo WHERE alertId=?";
    // The query is built and its argument bound when checkExist is called, not on subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null alertId is bound as NULL. Since alertId = NULL is never true in SQL, that lookup
    // finds no row and ends in EmptyResultSetException.
    if (alertId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alertId);
    }
    return RxRoom.createSingle(new Callable<AlertInfo>() {
      @Override
      public AlertInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before reading rows; a missing column
          // throws instead of reading the wrong index.
          final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
          final int _cursorIndexOfTitleSub = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSub");
          final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "alertId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStatus");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final AlertInfo _result;
          // Only the first matching row is mapped; any further rows with the same alertId are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new AlertInfo();
            _result.setAid(_cursor.getInt(_cursorIndexOfAid));
            _result.setTitleSub(_cursor.isNull(_cursorIndexOfTitleSub) ? null : _cursor.getString(_cursorIndexOfTitleSub));
            _result.setAlertId(_cursor.isNull(_cursorIndexOfAlertId) ? null : _cursor.getString(_cursorIndexOfAlertId));
            _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _result.setContentStatus(_cursor.isNull(_cursorIndexOfContentStatus) ? null : _cursor.getString(_cursorIndexOfContentStatus));
            _result.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
            _result.setCtime(_cursor.isNull(_cursorIndexOfCtime) ? null : _cursor.getString(_cursorIndexOfCtime));
            _result.setArea(_cursor.isNull(_cursorIndexOfArea) ? null : _cursor.getString(_cursorIndexOfArea));
          } else {
            _result = null;
          }
          // An empty result becomes EmptyResultSetException, so the Single fails instead of
          // emitting null; a caller testing existence has to treat this error as "not found".
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released on success, on an empty result and on a
          // mapping error.
          _cursor.close();
        }
      }

      // The bound query is held until this Callable is garbage collected, because each
      // subscription to the returned Single reruns the same statement object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AlertInfo>> getAlertInfo() {
    final String _sql = "Select * FROM alertInfo ORDER BY aid desc";
    // The second argument is 0 because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AlertInfo>>() {
      @Override
      public List<AlertInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
          final int _cursorIndexOfTitleSub = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSub");
          final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "alertId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStatus");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          // Presized from the cursor's row count. An empty table yields an empty list, never null,
          // and ORDER BY aid desc puts the highest aid first.
          final List<AlertInfo> _result = new ArrayList<AlertInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlertInfo _item;
            _item = new AlertInfo();
            _item.setAid(_cursor.getInt(_cursorIndexOfAid));
            _item.setTitleSub(_cursor.isNull(_cursorIndexOfTitleSub) ? null : _cursor.getString(_cursorIndexOfTitleSub));
            _item.setAlertId(_cursor.isNull(_cursorIndexOfAlertId) ? null : _cursor.getString(_cursorIndexOfAlertId));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setContentStatus(_cursor.isNull(_cursorIndexOfContentStatus) ? null : _cursor.getString(_cursorIndexOfContentStatus));
            _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
            _item.setCtime(_cursor.isNull(_cursorIndexOfCtime) ? null : _cursor.getString(_cursorIndexOfCtime));
            _item.setArea(_cursor.isNull(_cursorIndexOfArea) ? null : _cursor.getString(_cursorIndexOfArea));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: none of these queries need type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
