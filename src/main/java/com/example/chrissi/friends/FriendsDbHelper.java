/*
 * Passes the file name friends.db and version 1 to SQLiteOpenHelper. It opens or creates the file
 * when a database is first requested and calls onCreate only for a new file.
 */
package com.example.chrissi.friends;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Creates and opens the database whose table contact holds the rows that FriendsDataSource reads
 * and writes.
 */
public class FriendsDbHelper extends SQLiteOpenHelper {
    private static final String LOG_TAG = FriendsDbHelper.class.getSimpleName();

    public static final String DB_NAME = "friends.db";
    public static final int DB_VERSION = 1;

    /**
     * AUTOINCREMENT keeps SQLite from reusing the _id of a deleted row, so an id taken before an
     * edit still names the same friend.
     */
    public static final String SQL_CREATE = "CREATE TABLE contact ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, phone TEXT, email TEXT);";

    public FriendsDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        Log.d(LOG_TAG, "DbHelper hat die Datenbank: " + getDatabaseName() + " erzeugt.");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(LOG_TAG, "Die Tabelle wird mit SQL-Befehl: " + SQL_CREATE + " angelegt.");
        db.execSQL(SQL_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
