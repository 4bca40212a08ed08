/*
 * Saves one object to a file and loads it back with Java serialization; both methods report any
 * failure as null or false instead of throwing. Only the outermost stream that was opened gets
 * closed, because closing an object stream also closes the file stream under it.
 */
package com.drabefen.manager.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象序列化到文件
 */
public class IoUtils {

    /**
     * @return 读到的对象，出错时返回 null
     */
    public static Object readObject(File file) {
        // A missing path or a directory returns null without opening anything.
        if (file == null || !file.isFile()) {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            in = new ObjectInputStream(fis);
            // A stored null and a failed read both come back as null, so callers cannot tell them
            // apart.
            return in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static boolean writeObject(Object object, File file) {
        ObjectOutputStream out = null;
        FileOutputStream fos = null;
        try {
            // A null file throws here and ends as false. Missing parent directories are created
            // first; if that fails, opening the stream throws and the method returns false.
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                parent.mkdirs();
            }
            // An existing file is truncated and replaced.
            fos = new FileOutputStream(file);
            out = new ObjectOutputStream(fos);
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            } else if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
