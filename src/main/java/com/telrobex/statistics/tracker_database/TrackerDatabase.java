/*
 * Holds a single Room database that contains the missing-tracker table. init creates it once from
 * the application context, and getInstance returns it, or null before init runs. Its DAO comes
 * from getMissingTrackerDao.
 */
package com.telrobex.statistics.tracker_database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telrobex.statistics.tracker_database.dao.MissingTrackerDao;
import com.telrobex.statistics.tracker_database.table.MissingTrackerEntity;

@Database(entities = MissingTrackerEntity.class, version = 1)
public abstract class TrackerDatabase extends RoomDatabase {

    private static TrackerDatabase instance;

    public static TrackerDatabase getInstance() {
        return instance;
    }

    /**
     * A repeated call is ignored, so the first context wins. The application context is used so
     * that an activity context is not kept alive.
     */
    public static void init(Context context) {
        if (instance != null) {
            return;
        }
        instance = Room.databaseBuilder(context.getApplicationContext(), TrackerDatabase.class, "TrackerDatabase")
                .build();
    }

    public abstract MissingTrackerDao getMissingTrackerDao();

}
