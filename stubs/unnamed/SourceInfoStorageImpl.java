/*
 * Stand-in for AndroidVideoCache's DatabaseSourceInfoStorage (com.danikula:videocache, not
 * served), under the name the project uses: keeps the source info of each cached URL in an
 * SQLite table of the app, so that length and MIME type are known without asking the server.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.danikula.videocache.SourceInfo;

public class SourceInfoStorageImpl extends SQLiteOpenHelper implements SourceInfoStorage {
    private static final String TABLE = "SourceInfo";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_LENGTH = "length";
    private static final String COLUMN_MIME = "mime";
    private static final String[] ALL_COLUMNS = new String[]{COLUMN_ID, COLUMN_URL, COLUMN_LENGTH, COLUMN_MIME};
    private static final String CREATE_SQL = "CREATE TABLE " + TABLE + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + COLUMN_URL + " TEXT NOT NULL,"
            + COLUMN_MIME + " TEXT,"
            + COLUMN_LENGTH + " INTEGER"
            + ");";

    public SourceInfoStorageImpl(Context context) {
        super(context, "AndroidVideoCache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema, so there is nothing to migrate.
        throw new IllegalStateException("no schema other than version 1");
    }

    @Override
    public SourceInfo get(String url) {
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(TABLE, ALL_COLUMNS, COLUMN_URL + "=?", new String[]{url}, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new SourceInfo(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URL)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_LENGTH)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MIME)));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Stores the info for url, replacing what was kept for it before. */
    @Override
    public void put(String url, SourceInfo cacheHolder) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_URL, cacheHolder.url);
        values.put(COLUMN_LENGTH, cacheHolder.length);
        values.put(COLUMN_MIME, cacheHolder.mime);
        SQLiteDatabase db = getWritableDatabase();
        if (db.update(TABLE, values, COLUMN_URL + "=?", new String[]{url}) == 0) {
            db.insert(TABLE, null, values);
        }
    }

    @Override
    public void release() {
        close();
    }
}
