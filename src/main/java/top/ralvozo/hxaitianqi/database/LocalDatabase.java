/*
 * Room database over the cityInfo and alertInfo tables at schema version 1, built once and shared
 * through the synchronized getInstance.
 */
package top.ralvozo.hxaitianqi.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {CityInfo.class, AlertInfo.class}, version = 1)
public abstract class LocalDatabase extends RoomDatabase {
    private static LocalDatabase database;

    private static String DATABASE_NAME = "database";

    public synchronized static LocalDatabase getInstance(Context context) {
        if (database == null) {
            // The application context keeps the singleton from holding an Activity. A schema
            // version change without a migration drops and recreates the tables, losing saved
            // cities and alerts.
            database = Room.databaseBuilder(context.getApplicationContext(),
                    LocalDatabase.class,
                    LocalDatabase.DATABASE_NAME)
                    .allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return database;
    }

    public abstract CityInfoDao CityInfoDao();

    public abstract AlertInfoDao AlertInfoDao();
}
