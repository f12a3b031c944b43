package com.networkbench.agent.impl.instrumentation;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the Tingyun APM agent's NBSSQLiteInstrumentation (the agent is served by no
 * registry): runs the statement and records nothing.
 */
public class NBSSQLiteInstrumentation {

    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
