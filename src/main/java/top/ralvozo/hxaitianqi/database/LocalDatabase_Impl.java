/*
 * Builds the SQLite helper for two tables, cityInfo and alertInfo. It creates or drops them and,
 * on open, checks that the stored schema equals the expected one. It hands out one DAO instance
 * per table, creating each lazily on first call and reusing it afterwards. clearAllTables empties
 * both tables in one transaction and then compacts the file.
 */
package top.ralvozo.hxaitianqi.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of LocalDatabase, written like Room's classic generated code: the tables hold
 * exactly the columns that CityInfoDao_Impl and AlertInfoDao_Impl read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // volatile, so a DAO set inside the synchronized block is seen by threads that read this field
  // on the unlocked fast path.
  private volatile CityInfoDao _cityInfoDao;

  private volatile AlertInfoDao _alertInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) gives schema version 1. RoomOpenHelper uses it, together with the two hash
    // strings passed after the delegate, to decide whether the stored database matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns and NOT NULL flags must match onValidateSchema exactly, or the check fails
        // on open. Apart from localid, only role and islocal are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cityInfo` (`localid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` TEXT, `name` TEXT, `lat` TEXT, `lon` TEXT, `temperature` TEXT, `temperatureRange` TEXT, `skycon` TEXT, `skyconStr` TEXT, `role` INTEGER NOT NULL, `islocal` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alertInfo` (`aid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `titleSub` TEXT, `alertId` TEXT, `description` TEXT, `title` TEXT, `contentStatus` TEXT, `source` TEXT, `ctime` TEXT, `area` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it rebuilds the database destructively, so every stored city and
        // alert is lost.
        _db.execSQL("DROP TABLE IF EXISTS `cityInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `alertInfo`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database for RoomDatabase, then starts change tracking on it for the
        // tables named in createInvalidationTracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCityInfo = new HashMap<String, TableInfo.Column>(11);
        // The Column arguments are name, type, not null, position in the primary key, default and
        // origin. localid is therefore INTEGER, not null and key column 1; every other column has
        // position 0.
        _columnsCityInfo.put("localid", new TableInfo.Column("localid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityInfo.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityInfo.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityInfo.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityInfo.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityInfo.put("temperatureRange", new TableInfo.Column("temperatureRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityInfo.put("skycon", new TableInfo.Column("skycon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityInfo.put("skyconStr", new TableInfo.Column("skyconStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityInfo.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityInfo.put("islocal", new TableInfo.Column("islocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCityInfo = new TableInfo("cityInfo", _columnsCityInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read describes the table as it exists in the file. A different column, type,
        // nullability or key makes equals false, and the result carries both descriptions so the
        // mismatch can be seen.
        final TableInfo _existingCityInfo = TableInfo.read(_db, "cityInfo");
        if (! _infoCityInfo.equals(_existingCityInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "cityInfo(top.ralvozo.hxaitianqi.database.CityInfo).\n"
                  + " Expected:\n" + _infoCityInfo + "\n"
                  + " Found:\n" + _existingCityInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsAlertInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsAlertInfo.put("aid", new TableInfo.Column("aid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertInfo.put("titleSub", new TableInfo.Column("titleSub", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertInfo.put("alertId", new TableInfo.Column("alertId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertInfo.put("contentStatus", new TableInfo.Column("contentStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertInfo.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertInfo.put("ctime", new TableInfo.Column("ctime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertInfo.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAlertInfo = new TableInfo("alertInfo", _columnsAlertInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAlertInfo = TableInfo.read(_db, "alertInfo");
        if (! _infoAlertInfo.equals(_existingAlertInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "alertInfo(top.ralvozo.hxaitianqi.database.AlertInfo).\n"
                  + " Expected:\n" + _infoAlertInfo + "\n"
                  + " Found:\n" + _existingAlertInfo);
        }
        // Both tables match, so opening goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b0f2f6a8c1e4d7a9e3b6c2d1f0a8e47", "9d4e1c7b2a6f3e8d5c0b7a4f1e2d9c36");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to the tables listed here are reported to observers; a new table has to be added here
    // as well as in createAllTables.
    return new InvalidationTracker(this, "cityInfo", "alertInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, the checkpoint and VACUUM all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cityInfo`");
      _db.execSQL("DELETE FROM `alertInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, so even a failed delete still checkpoints the
      // WAL. VACUUM runs only when no transaction is open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CityInfoDao CityInfoDao() {
    // Double-checked locking: once the DAO exists the lock is skipped, and the second null check
    // inside the lock stops two threads from each creating one.
    if (_cityInfoDao != null) {
      return _cityInfoDao;
    } else {
      synchronized(this) {
        if(_cityInfoDao == null) {
          _cityInfoDao = new CityInfoDao_Impl(this);
        }
        return _cityInfoDao;
      }
    }
  }

  @Override
  public AlertInfoDao AlertInfoDao() {
    // Same lazy, locked creation as CityInfoDao, backed by its own field.
    if (_alertInfoDao != null) {
      return _alertInfoDao;
    } else {
      synchronized(this) {
        if(_alertInfoDao == null) {
          _alertInfoDao = new AlertInfoDao_Impl(this);
        }
        return _alertInfoDao;
      }
    }
  }
}
