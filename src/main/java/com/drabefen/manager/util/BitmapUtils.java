/*
 * Turns a photo's EXIF orientation into a rotation angle and applies that angle to a bitmap;
 * callers read the degrees for a file path and then pass them to rotatingBitmap.
 */
package com.drabefen.manager.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 图片旋转修正
 */
public class BitmapUtils {

    /**
     * 读取图片 EXIF 中的旋转角度
     */
    public static int getBitmapDegrees(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL; mirrored and transposed orientations also
            // reach the default branch and give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file gives 0, which makes a later rotatingBitmap call return its input
            // unchanged.
            return 0;
        }
    }

    public static Bitmap rotatingBitmap(int degrees, Bitmap bitmap) {
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new filtered bitmap; for 90 or 270 degrees the sides swap, so a 400x300 bitmap
        // becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
