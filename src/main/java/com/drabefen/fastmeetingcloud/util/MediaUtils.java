/*
 * Turns an image Uri into a file-system path. A file-scheme Uri gives its path directly, and any
 * other Uri is queried through the ContentResolver for the MediaStore DATA column. The result is
 * null for a null Uri, an empty cursor, a missing column or any exception from the query.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 媒体 Uri -> 文件路径
 */
public class MediaUtils {
    public static String getImagePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Runs in finally, so the cursor is also closed when the method returns from inside
            // the try or after an error.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
