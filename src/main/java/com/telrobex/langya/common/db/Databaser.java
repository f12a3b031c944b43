/*
 * Holds one process-wide Room database, stored in the file "primary_locals", whose only entity is
 * AdStrategy. initDatabase must run before getInstance, which returns null until then.
 */
package com.telrobex.langya.common.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telrobex.langya.main.model.AdStrategy;

@Database(entities = {AdStrategy.class}, version = 1)
public abstract class Databaser extends RoomDatabase {

    private static Databaser instance;

    public static void initDatabase(Application application) {
        if (instance == null) {
            instance = Room
                    .databaseBuilder(application.getApplicationContext(), Databaser.class, "primary_locals")
                    .build();
        }
    }

    public static Databaser getInstance() {
        return instance;
    }

    // Room supplies the body: Databaser_Impl returns one lazily created AdStrategyDaoImpl shared
    // by all callers.
    public abstract AdStrategyDao adStrategyDao();
}
