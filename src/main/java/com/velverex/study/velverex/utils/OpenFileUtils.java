/*
 * Builds a view intent that lets another app open a downloaded file. The path is turned into a
 * content URI through the app's FileProvider and paired with a MIME type chosen from the file
 * extension. The read-grant flag lets the receiving app read that URI, and the new-task flag
 * allows starting the intent from a non-activity context.
 */
package com.velverex.study.velverex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Locale;

/**
 * 用其它应用打开已下载的文件：按扩展名选择 MIME 类型
 */
public class OpenFileUtils {

    public static Intent openFile(String path) {
        File file = new File(path);
        Context context = Utils.getApp();
        // The authority must match a provider declared as the package name plus ".fileprovider";
        // getUriForFile throws IllegalArgumentException for files outside its configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        return intent;
    }

    private static String getMimeType(String fileName) {
        // lastIndexOf picks only the final extension, so "a.tar.gz" gives "gz"; a name without a
        // dot gets the wildcard type.
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) {
            return "*/*";
        }
        String end = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        // Fallback table for extensions the platform map does not know; any other extension gets
        // the wildcard type.
        if (type == null) {
            switch (end) {
                case "doc":
                    return "application/msword";
                case "docx":
                    return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                case "xls":
                    return "application/vnd.ms-excel";
                case "xlsx":
                    return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                case "ppt":
                    return "application/vnd.ms-powerpoint";
                case "pptx":
                    return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                case "pdf":
                    return "application/pdf";
                case "txt":
                    return "text/plain";
                case "mp4":
                case "flv":
                case "m3u8":
                    return "video/*";
                case "mp3":
                case "wav":
                    return "audio/*";
                case "jpg":
                case "jpeg":
                case "png":
                case "gif":
                    return "image/*";
                default:
                    return "*/*";
            }
        }
        return type;
    }
}
