/*
 * Stand-in for the ActiveAndroid ORM, which no registry here serves: one SQLite database of the
 * app's, opened at start, with transactions on it. Tables are made on first use of a model class.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static synchronized void initialize(Context context) {
        database = context.openOrCreateDatabase("freezer.db", Context.MODE_PRIVATE, null);
        tables.clear();
    }

    /** The database, with the table of the given model made if it is not there yet. */
    static synchronized SQLiteDatabase getDatabase(Class<? extends Model> type) {
        if (tables.add(type)) {
            database.execSQL(Model.createTableSql(type));
        }
        return database;
    }

    public static void beginTransaction() {
        database.beginTransaction();
    }

    public static void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public static void endTransaction() {
        database.endTransaction();
    }
}
