/*
 * Copies a named asset into the app's internal files directory and returns the path of the copy.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * assets 文件工具
 */
public class AssetsUtil {
    private static final String TAG = "AssetsUtil";

    /**
     * 把 assets 中的文件复制到 files 目录，返回复制后的路径；失败时返回 null
     */
    public static String getAssertFile(Context context, String name) {
        // The name is used as a relative path under the files directory, so any folders in it are
        // created first.
        File out = new File(context.getFilesDir(), name);
        InputStream in = null;
        OutputStream os = null;
        // An existing file of that name is overwritten; the copy streams 8 KB chunks until read
        // returns -1.
        try {
            in = context.getAssets().open(name);
            File parent = out.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                parent.mkdirs();
            }
            os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e(TAG, "copy asset " + name + " failed", e);
            return null;
        } finally {
            // Errors while closing the streams are ignored.
            try {
                if (in != null) {
                    in.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
