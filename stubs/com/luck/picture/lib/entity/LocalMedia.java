// Stand-in for PictureSelector (com.luck.picture.lib.entity.LocalMedia): not served; a camera/gallery
// picker, so only a plain stand-in (a value object).
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked file: its path and, when made, the cropped and compressed copies. */
public class LocalMedia implements Serializable {
    private String path;
    private String cutPath;
    private String compressPath;
    private boolean isCut;
    private boolean compressed;
    private int mimeType;

    public LocalMedia(String path, int mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return isCut;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
