// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector): not served; a camera/gallery picker,
// so only a plain stand-in over the device's own gallery and camera apps.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: create(activity).openGallery(type) / openCamera(type) ... forResult(code); the
 * activity reads what was picked with obtainMultipleResult(data).
 */
public final class PictureSelector {

    private static Context sAppContext;
    private final WeakReference<Activity> activity;

    private PictureSelector(Activity activity) {
        this.activity = new WeakReference<>(activity);
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return activity.get();
    }

    /**
     * What the picker returned: each picked item as a local file path (content is copied to the
     * app's cache when it is not a file), or the camera's picture saved there. Empty when nothing.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Unlike the library, which reads back the list its own picker activity stores in the
        // result extras, this stub reads what a system picker or camera app returns: ClipData
        // items, else the single data URI, else the camera's "data" Bitmap.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addUri(result, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addUri(result, data.getData());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // A camera app that answers without an output URI returns only a small thumbnail here,
            // not the full photo.
            String path = saveBitmap((Bitmap) data.getExtras().get("data"));
            if (path != null) {
                result.add(new LocalMedia(path, PictureMimeType.ofImage()));
            }
        }
        return result;
    }

    private static void addUri(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
        if (path != null) {
            // Each item is tagged as an image whatever was asked for, unlike the library, which
            // keeps each item's own type.
            result.add(new LocalMedia(path, PictureMimeType.ofImage()));
        }
    }

    private static String copyToCache(Uri uri) {
        if (sAppContext == null) {
            return null;
        }
        try {
            InputStream in = sAppContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            File out = File.createTempFile("picked_", ".png", sAppContext.getCacheDir());
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            } finally {
                os.close();
                in.close();
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w("PictureSelector", "cannot read " + uri, e);
            return null;
        }
    }

    private static String saveBitmap(Bitmap bitmap) {
        if (sAppContext == null) {
            return null;
        }
        try {
            File out = File.createTempFile("camera_", ".png", sAppContext.getCacheDir());
            OutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            } finally {
                os.close();
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            Log.w("PictureSelector", "cannot save the camera picture", e);
            return null;
        }
    }
}
