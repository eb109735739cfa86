/*
 * Room-backed data access for the CityInfo table, turning each DAO call into a deferred RxJava
 * Single that touches the database only when subscribed. Writes go through an insertion adapter,
 * an update adapter or one of four shared prepared statements; each runs inside its own
 * transaction and the Single emits the new row id or the affected-row count. Reads build a
 * RoomSQLiteQuery up front, map cursor columns by name into CityInfo objects, and signal an empty
 * single-row result as an error rather than as null. All methods share the one RoomDatabase passed
 * to the constructor, and they need no call order among themselves.
 */
package top.ralvozo.hxaitianqi.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

/**
 * Implements CityInfoDao against a single RoomDatabase; every public method returns a cold Single,
 * so building it costs only statement setup, and the SQL runs on whatever thread subscribes, once
 * per subscription.
 */
@SuppressWarnings("unchecked")
public final class CityInfoDao_Impl implements CityInfoDao {
  /**
   * Shared by every adapter and statement below; all transactions and cursor queries in this class
   * go through this one handle.
   */
  private final RoomDatabase __db;

  /**
   * Turns a CityInfo into one INSERT row; used by both insert and insertLocationCityInfo.
   */
  private final EntityInsertionAdapter<CityInfo> __insertionAdapterOfCityInfo;

  /**
   * Writes every column of a CityInfo over the row whose localid matches the object's own localid.
   */
  private final EntityDeletionOrUpdateAdapter<CityInfo> __updateAdapterOfCityInfo;

  /**
   * Reusable statement that changes only the four weather columns of rows matched by pid; acquired
   * and released around each updateCityInfo run.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCityInfo;

  /**
   * Reusable statement that sets role to 0 on rows matching pid.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetRoleZero;

  /**
   * Reusable statement that sets role to 1 on rows matching pid, the value getDefaultCity filters
   * on.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetDefault;

  /**
   * Reusable statement that removes rows matching pid.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserCity;

  /**
   * Only builds the adapters and statement wrappers here; their SQL text is requested from
   * createQuery when a statement is first needed, so construction does no database work.
   */
  public CityInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityInfo = new EntityInsertionAdapter<CityInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound localid of 0, the Java default for an int field not set, into
        // NULL instead of writing 0 into the key column; OR ABORT makes a constraint conflict
        // throw, which reaches the Single as an error.
        return "INSERT OR ABORT INTO `CityInfo` (`localid`,`pid`,`name`,`lat`,`lon`,`temperature`,`temperatureRange`,`skycon`,`skyconStr`,`role`,`islocal`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityInfo value) {
        // Parameters are bound in the column order of the INSERT text; moving a column in the SQL
        // without moving its bind here would write values into the wrong columns.
        stmt.bindLong(1, value.localid);
        // Each nullable String field gets an explicit bindNull, because bindString does not take
        // null; the same pattern repeats for all eight text columns.
        if (value.pid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pid);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.lat == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lat);
        }
        if (value.lon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lon);
        }
        if (value.temperature == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.temperature);
        }
        if (value.temperatureRange == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.temperatureRange);
        }
        if (value.skycon == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.skycon);
        }
        if (value.skyconStr == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.skyconStr);
        }
        // role and islocal are ints, so they are always bound as numbers and never stored as NULL
        // by this adapter.
        stmt.bindLong(10, value.role);
        stmt.bindLong(11, value.islocal);
      }
    };
    this.__updateAdapterOfCityInfo = new EntityDeletionOrUpdateAdapter<CityInfo>(__db) {
      @Override
      public String createQuery() {
        // localid is both set and used as the match key, so the row is found by the object's
        // current localid; an object whose localid is 0 because it was never read back from the
        // table matches no row and the update counts 0.
        return "UPDATE OR ABORT `CityInfo` SET `localid` = ?,`pid` = ?,`name` = ?,`lat` = ?,`lon` = ?,`temperature` = ?,`temperatureRange` = ?,`skycon` = ?,`skyconStr` = ?,`role` = ?,`islocal` = ? WHERE `localid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityInfo value) {
        stmt.bindLong(1, value.localid);
        if (value.pid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pid);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.lat == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lat);
        }
        if (value.lon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lon);
        }
        if (value.temperature == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.temperature);
        }
        if (value.temperatureRange == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.temperatureRange);
        }
        if (value.skycon == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.skycon);
        }
        if (value.skyconStr == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.skyconStr);
        }
        stmt.bindLong(10, value.role);
        stmt.bindLong(11, value.islocal);
        // Twelfth parameter fills the WHERE clause; it repeats localid so the SET part writes back
        // the same key that selects the row.
        stmt.bindLong(12, value.localid);
      }
    };
    this.__preparedStmtOfUpdateCityInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order follows the SQL, not the method signature: the four weather values come
        // first and pid is the fifth and last placeholder.
        final String _query = "Update CityInfo set temperature=?,temperatureRange=?,skycon=?,skyconStr = ? WHERE pid=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetRoleZero = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only rows with this pid; every other row keeps its role, so this does not by
        // itself make any other city the default.
        final String _query = "Update CityInfo set role=0 WHERE pid=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Does not clear role on other rows; if more than one row ends up with role=1,
        // getDefaultCity returns whichever one SQLite yields first, since its query has no ORDER
        // BY.
        final String _query = "Update CityInfo set role=1 WHERE pid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserCity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose pid matches; the count of removed rows becomes the Single's
        // value, so 0 means nothing matched.
        final String _query = "Delete From CityInfo WHERE pid=?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final CityInfo cityInfo) {
    // fromCallable defers the insert until subscription; each subscriber runs a separate insert,
    // so subscribing twice inserts two rows.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Wrapping the single insert in a transaction means a failure in bind or execution leaves
        // nothing written, because endTransaction without setTransactionSuccessful rolls back.
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the new row id as the Single's value; with OR ABORT a
          // conflict throws here, so setTransactionSuccessful is skipped.
          long _result = __insertionAdapterOfCityInfo.insertAndReturnId(cityInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both success and failure; it commits only when setTransactionSuccessful was
          // reached and otherwise rolls the insert back.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs the same insertion adapter and transaction steps as insert, so the two differ only in
   * which DAO method the caller uses; any flag such as islocal must already be set on the object.
   */
  @Override
  public Single<Long> insertLocationCityInfo(final CityInfo cityInfo) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCityInfo.insertAndReturnId(cityInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateLocationCityInfo(final CityInfo cityInfo) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // handle returns the number of rows the update changed, so the total is 0 when no row has
        // the object's localid and 1 when it does.
        int _total = 0;
        __db.beginTransaction();
        try {
          // If the update throws, setTransactionSuccessful is skipped and the finally block rolls
          // back, so the Single fails with nothing written.
          _total +=__updateAdapterOfCityInfo.handle(cityInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateCityInfo(final String pid, final String temperature,
      final String temperatureRange, final String skycon, final String skyconStr) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired per call and released in finally below; skipping the
        // release would keep it from being handed out again to later calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCityInfo.acquire();
        int _argIndex = 1;
        // Each placeholder is bound before the transaction starts; a null value is stored as SQL
        // NULL instead of being skipped, so passing null clears that column.
        if (temperature == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, temperature);
        }
        _argIndex = 2;
        if (temperatureRange == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, temperatureRange);
        }
        _argIndex = 3;
        if (skycon == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, skycon);
        }
        _argIndex = 4;
        if (skyconStr == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, skyconStr);
        }
        // pid goes to the fifth placeholder because the WHERE clause follows the four SET
        // placeholders; a null pid binds NULL, and pid=NULL matches no row, giving a count of 0.
        _argIndex = 5;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pid);
        }
        // The transaction covers only the execute step; for example two rows sharing one pid would
        // both change and the Single would emit 2.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so the statement goes back to its shared wrapper whether
          // the update succeeded or threw.
          __preparedStmtOfUpdateCityInfo.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> setRoleZero(final int pid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetRoleZero.acquire();
        int _argIndex = 1;
        // The int pid is bound as a number, while the insert and update adapters bind pid as a
        // string; the comparison then follows SQLite's rules for the column's declared type.
        _stmt.bindLong(_argIndex, pid);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetRoleZero.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> setDefault(final int pid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetDefault.acquire();
        int _argIndex = 1;
        // Same flow as setRoleZero with role=1: bind, run in a transaction, emit the changed-row
        // count, release the statement.
        _stmt.bindLong(_argIndex, pid);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetDefault.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteUserCity(final int pid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserCity.acquire();
        int _argIndex = 1;
        // Deletes every row matching the bound pid; with no match the Single still succeeds and
        // emits 0.
        _stmt.bindLong(_argIndex, pid);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserCity.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<CityInfo> getDefaultCity() {
    // Selects rows flagged role=1; only the first row the cursor returns is mapped, and any other
    // matching rows are ignored.
    final String _sql = "SELECT * FROM CityInfo WHERE role=1";
    // The query object is acquired once when the Single is built and reused by every subscription;
    // it is freed in finalize below rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<CityInfo>() {
      @Override
      public CityInfo call() throws Exception {
        // The false argument asks for a cursor used in place rather than a copy, and null means no
        // cancellation signal; the cursor is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the SELECT * column order does not matter; a missing
          // column throws IllegalArgumentException, which the Single reports as an error.
          final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfTemperatureRange = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureRange");
          final int _cursorIndexOfSkycon = CursorUtil.getColumnIndexOrThrow(_cursor, "skycon");
          final int _cursorIndexOfSkyconStr = CursorUtil.getColumnIndexOrThrow(_cursor, "skyconStr");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfIslocal = CursorUtil.getColumnIndexOrThrow(_cursor, "islocal");
          final CityInfo _result;
          // moveToFirst is false only when no row matched, which leaves _result null and leads to
          // the empty-result error below.
          if(_cursor.moveToFirst()) {
            _result = new CityInfo();
            // localid, role and islocal are read with getInt, so a NULL in those columns comes
            // back as 0 instead of null.
            _result.localid = _cursor.getInt(_cursorIndexOfLocalid);
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _result.pid = null;
            } else {
              _result.pid = _cursor.getString(_cursorIndexOfPid);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _result.lat = null;
            } else {
              _result.lat = _cursor.getString(_cursorIndexOfLat);
            }
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _result.lon = null;
            } else {
              _result.lon = _cursor.getString(_cursorIndexOfLon);
            }
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _result.temperature = null;
            } else {
              _result.temperature = _cursor.getString(_cursorIndexOfTemperature);
            }
            if (_cursor.isNull(_cursorIndexOfTemperatureRange)) {
              _result.temperatureRange = null;
            } else {
              _result.temperatureRange = _cursor.getString(_cursorIndexOfTemperatureRange);
            }
            if (_cursor.isNull(_cursorIndexOfSkycon)) {
              _result.skycon = null;
            } else {
              _result.skycon = _cursor.getString(_cursorIndexOfSkycon);
            }
            if (_cursor.isNull(_cursorIndexOfSkyconStr)) {
              _result.skyconStr = null;
            } else {
              _result.skyconStr = _cursor.getString(_cursorIndexOfSkyconStr);
            }
            // role and islocal are plain ints on CityInfo, so no isNull check is made for them,
            // unlike the String columns above.
            _result.role = _cursor.getInt(_cursorIndexOfRole);
            _result.islocal = _cursor.getInt(_cursorIndexOfIslocal);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result is turned into EmptyResultSetException;
          // subscribers see onError when no city has role=1.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing the cursor in finally releases it both when mapping succeeds and when the
          // empty-result exception is thrown.
          _cursor.close();
        }
      }

      // Ties the query's release to garbage collection of this Callable, since the same bound
      // query must stay usable for every subscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<CityInfo> isExistInLocal(final int pid) {
    // Returns the matching row when the pid is stored; when it is not, the Single fails with
    // EmptyResultSetException instead of emitting a flag, so a caller tells the two cases apart by
    // success versus error.
    final String _sql = "SELECT * FROM CityInfo WHERE pid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // pid is bound once at build time, so every subscription to this Single queries the same pid.
    _statement.bindLong(_argIndex, pid);
    return RxRoom.createSingle(new Callable<CityInfo>() {
      @Override
      public CityInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfTemperatureRange = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureRange");
          final int _cursorIndexOfSkycon = CursorUtil.getColumnIndexOrThrow(_cursor, "skycon");
          final int _cursorIndexOfSkyconStr = CursorUtil.getColumnIndexOrThrow(_cursor, "skyconStr");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfIslocal = CursorUtil.getColumnIndexOrThrow(_cursor, "islocal");
          final CityInfo _result;
          if(_cursor.moveToFirst()) {
            _result = new CityInfo();
            _result.localid = _cursor.getInt(_cursorIndexOfLocalid);
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _result.pid = null;
            } else {
              _result.pid = _cursor.getString(_cursorIndexOfPid);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _result.lat = null;
            } else {
              _result.lat = _cursor.getString(_cursorIndexOfLat);
            }
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _result.lon = null;
            } else {
              _result.lon = _cursor.getString(_cursorIndexOfLon);
            }
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _result.temperature = null;
            } else {
              _result.temperature = _cursor.getString(_cursorIndexOfTemperature);
            }
            if (_cursor.isNull(_cursorIndexOfTemperatureRange)) {
              _result.temperatureRange = null;
            } else {
              _result.temperatureRange = _cursor.getString(_cursorIndexOfTemperatureRange);
            }
            if (_cursor.isNull(_cursorIndexOfSkycon)) {
              _result.skycon = null;
            } else {
              _result.skycon = _cursor.getString(_cursorIndexOfSkycon);
            }
            if (_cursor.isNull(_cursorIndexOfSkyconStr)) {
              _result.skyconStr = null;
            } else {
              _result.skyconStr = _cursor.getString(_cursorIndexOfSkyconStr);
            }
            _result.role = _cursor.getInt(_cursorIndexOfRole);
            _result.islocal = _cursor.getInt(_cursorIndexOfIslocal);
          } else {
            _result = null;
          }
          // Same empty-result rule as getDefaultCity: no row for this pid yields an error, not
          // null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<List<CityInfo>> getUserSelectedCity() {
    // Reads every row with no filter or ordering, so list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM CityInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CityInfo>>() {
      @Override
      public List<CityInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfTemperatureRange = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureRange");
          final int _cursorIndexOfSkycon = CursorUtil.getColumnIndexOrThrow(_cursor, "skycon");
          final int _cursorIndexOfSkyconStr = CursorUtil.getColumnIndexOrThrow(_cursor, "skyconStr");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfIslocal = CursorUtil.getColumnIndexOrThrow(_cursor, "islocal");
          // getCount pre-sizes the list; an empty table gives an empty list and the Single
          // succeeds rather than raising an error.
          final List<CityInfo> _result = new ArrayList<CityInfo>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // adds one new CityInfo per row.
          while(_cursor.moveToNext()) {
            final CityInfo _item;
            _item = new CityInfo();
            _item.localid = _cursor.getInt(_cursorIndexOfLocalid);
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _item.pid = null;
            } else {
              _item.pid = _cursor.getString(_cursorIndexOfPid);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _item.lat = null;
            } else {
              _item.lat = _cursor.getString(_cursorIndexOfLat);
            }
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _item.lon = null;
            } else {
              _item.lon = _cursor.getString(_cursorIndexOfLon);
            }
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _item.temperature = null;
            } else {
              _item.temperature = _cursor.getString(_cursorIndexOfTemperature);
            }
            if (_cursor.isNull(_cursorIndexOfTemperatureRange)) {
              _item.temperatureRange = null;
            } else {
              _item.temperatureRange = _cursor.getString(_cursorIndexOfTemperatureRange);
            }
            if (_cursor.isNull(_cursorIndexOfSkycon)) {
              _item.skycon = null;
            } else {
              _item.skycon = _cursor.getString(_cursorIndexOfSkycon);
            }
            if (_cursor.isNull(_cursorIndexOfSkyconStr)) {
              _item.skyconStr = null;
            } else {
              _item.skyconStr = _cursor.getString(_cursorIndexOfSkyconStr);
            }
            _item.role = _cursor.getInt(_cursorIndexOfRole);
            _item.islocal = _cursor.getInt(_cursorIndexOfIslocal);
            _result.add(_item);
          }
          // Unlike the single-row queries, no exception is thrown here; an empty list is a normal
          // result.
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

  @Override
  public Single<CityInfo> getLoction() {
    // Selects rows with islocal=1; only the first one returned is mapped, and no such row yields
    // EmptyResultSetException.
    final String _sql = "SELECT * FROM CityInfo WHERE islocal=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<CityInfo>() {
      @Override
      public CityInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfTemperatureRange = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureRange");
          final int _cursorIndexOfSkycon = CursorUtil.getColumnIndexOrThrow(_cursor, "skycon");
          final int _cursorIndexOfSkyconStr = CursorUtil.getColumnIndexOrThrow(_cursor, "skyconStr");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfIslocal = CursorUtil.getColumnIndexOrThrow(_cursor, "islocal");
          final CityInfo _result;
          // Mapping matches the other single-row readers: String columns keep NULL as null, int
          // columns read NULL as 0.
          if(_cursor.moveToFirst()) {
            _result = new CityInfo();
            _result.localid = _cursor.getInt(_cursorIndexOfLocalid);
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _result.pid = null;
            } else {
              _result.pid = _cursor.getString(_cursorIndexOfPid);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _result.lat = null;
            } else {
              _result.lat = _cursor.getString(_cursorIndexOfLat);
            }
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _result.lon = null;
            } else {
              _result.lon = _cursor.getString(_cursorIndexOfLon);
            }
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _result.temperature = null;
            } else {
              _result.temperature = _cursor.getString(_cursorIndexOfTemperature);
            }
            if (_cursor.isNull(_cursorIndexOfTemperatureRange)) {
              _result.temperatureRange = null;
            } else {
              _result.temperatureRange = _cursor.getString(_cursorIndexOfTemperatureRange);
            }
            if (_cursor.isNull(_cursorIndexOfSkycon)) {
              _result.skycon = null;
            } else {
              _result.skycon = _cursor.getString(_cursorIndexOfSkycon);
            }
            if (_cursor.isNull(_cursorIndexOfSkyconStr)) {
              _result.skyconStr = null;
            } else {
              _result.skyconStr = _cursor.getString(_cursorIndexOfSkyconStr);
            }
            _result.role = _cursor.getInt(_cursorIndexOfRole);
            _result.islocal = _cursor.getInt(_cursorIndexOfIslocal);
          } else {
            _result = null;
          }
          // When no row has islocal=1 the subscriber gets onError with EmptyResultSetException, so
          // callers must handle that error to learn that no location city is stored.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  /**
   * Returns an empty list because every column maps directly to a String or int field, so this DAO
   * needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
