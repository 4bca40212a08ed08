/*
 * SQLiteOpenHelper for the search-history database temp.db at version 1. Its onCreate makes one
 * records table with an autoincrement integer id and a name column declared varchar(200).
 */
package com.velverex.study.velverex.weight.searchview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchDatabaseHelper extends SQLiteOpenHelper {

    private static String databaseName = "temp.db";

    private static Integer databaseVersion = 1;

    public SearchDatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table records(id integer primary key autoincrement,name varchar(200))");
    }

    /**
     * The upgrade is empty, so raising databaseVersion leaves the existing records table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
