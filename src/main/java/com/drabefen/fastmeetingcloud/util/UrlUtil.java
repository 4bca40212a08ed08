/*
 * Updates the cached login parameters with a server-address result, and turns an image file URI
 * into an upright JPEG copy in the cache directory. uriToFilePath decodes the file at the URI's
 * path, rotates it by the angle BitmapUtils reports, writes it at quality 80 and returns the new
 * path, or null when a step fails.
 */
package com.drabefen.fastmeetingcloud.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.drabefen.manager.util.BitmapUtils;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UrlUtil {

    /**
     * 重置地址
     */
    public static void resetServerUrl(boolean isSuccess, String lastAddress) {
        // Read, modify, write back: both fields are set on the cached object, which is then stored
        // again.
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.setServerAddr = isSuccess;
        loginParam.lastServerAddr = lastAddress;
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
    }

    /**
     * 根据图片uri得到文件路径，并将图片重新压缩到本地
     *
     * @param uri
     * @return
     */
    public static String uriToFilePath(Uri uri) {
        if (uri == null) {
            return null;
        }
        //1,获取图片的path path是存储的绝对地址
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        //2,解码得到bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile yields null when the path is not a readable image file, such as a URI path
        // that names no file on disk.
        if (bitmap == null) {
            return null;
        }
        //3,获取图片的旋转角度
        int degree = BitmapUtils.getBitmapDegrees(path);
        //4,按旋转角度旋转bitmap
        if (degree != 0) {
            bitmap = BitmapUtils.rotatingBitmap(degree, bitmap);
        }

        //创建缓存路径
        File outputFile = new File(SDUtils.getCacheDir(), "hst_" + System.currentTimeMillis() + ".jpg");

        try {
            FileOutputStream out = new FileOutputStream(outputFile);
            // A false result from compress still flushes and closes the stream before the partial
            // file is removed.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            if (!compressed) {
                outputFile.delete();
                return null;
            }
        } catch (FileNotFoundException e) {
            // An output file that can't be opened is only logged; control then reaches the
            // existence check.
            LogUtil.e(UrlUtil.class.getSimpleName(), "catch exception");
        } catch (IOException e) {
            LogUtil.e(UrlUtil.class.getSimpleName(), "catch exception");
            // A write or close failure removes the partial file.
            outputFile.delete();
            return null;
        }

        // A failed write is logged and yields null; otherwise whether the output file exists
        // decides between its path and null.
        if (!outputFile.exists()) {
            return null;
        }
        return outputFile.getPath();
    }
}
