/*
 * Stand-in for the Luban image compressor (not served), under the name the project's copies of its
 * Rx steps (CompressPathFunction, CompressingFunction, ErrorConsumer, FileSuccessConsumer, ...)
 * use. It scales a picture down with the platform's BitmapFactory and writes it as a JPEG into the
 * cache folder given to the constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CacheFileHolder {
    /** Told the compressed file or the failure; may be null. */
    public DownloadCallback callback;
    private final File cacheDir;

    public CacheFileHolder(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** Light compression: the longer side at most 1280 pixels, JPEG quality 80. */
    public File firstCompress(File file) throws IOException {
        return compress(file, 1280, 80);
    }

    /** Strong compression: the longer side at most 1280 pixels, JPEG quality 60. */
    public File thirdCompress(File file) throws IOException {
        return compress(file, 1280, 60);
    }

    private File compress(File file, int maxSide, int quality) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longer / sample > maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + file);
        }
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        File out = new File(cacheDir, System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
