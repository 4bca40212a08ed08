/*
 * Maps a file path to an icon resource or a numeric format code by searching for known extension
 * substrings, in the same order in both methods. A match uses indexOf(...) > 0, so an extension
 * found anywhere after the first character counts, not only at the end. The first matching group
 * wins, and null or empty paths get the image defaults.
 */
package com.velverex.study.velverex.utils;

import com.velverex.study.velverex.R;

/**
 * Description: 判断资源格式
 */
public class GetResourceType {

    /**
     * 根据文件路径获取资源图标
     */
    public static int getResourceType(String filePath) {
        // Used only for null or empty paths, because every branch reassigns it for non-empty ones.
        int i = R.mipmap.jpg;
        if (filePath != null && !"".equals(filePath)) {
            // Video is tested first, so "clip.mp4.doc" yields the video icon; a match at index 0,
            // such as ".pdf" alone, does not count because the test is > 0.
            if (filePath.indexOf(".mp4") > 0 || filePath.indexOf(".flv") > 0 || filePath.indexOf(".swf") > 0
                    || filePath.indexOf(".rmvb") > 0 || filePath.indexOf(".avi") > 0 || filePath.indexOf(".m3u8") > 0
                    || filePath.indexOf(".f4v") > 0) {
                i = R.mipmap.aiv;
            } else if (filePath.indexOf(".mp3") > 0 || filePath.indexOf(".m4a") > 0) {
                i = R.mipmap.mp3;
            } else if (filePath.indexOf(".doc") > 0) {
                // Substring matching means ".docx" also lands here, and likewise ".xlsx" and
                // ".pptx" below.
                i = R.mipmap.doc;
            } else if (filePath.indexOf(".xls") > 0) {
                i = R.mipmap.xls;
            } else if (filePath.indexOf(".ppt") > 0) {
                i = R.mipmap.ppt;
            } else if (filePath.indexOf(".pdf") > 0) {
                i = R.mipmap.pdf;
            } else if (filePath.indexOf(".jpg") > 0 || filePath.indexOf(".jpeg") > 0 || filePath.indexOf(".png") > 0 ||
                    filePath.indexOf(".gif") > 0) {
                i = R.mipmap.jpg;
            } else if (filePath.indexOf(".txt") > 0) {
                i = R.mipmap.txt;
            } else {
                // Any non-empty path with none of the listed extensions gets the rar icon, not the
                // image default.
                i = R.mipmap.rar;
            }
            return i;
        } else {
            return R.mipmap.jpg;
        }
    }

    /**
     * 根据文件路径获取资源格式：1 视频，2 文档，4 图片，5 音频
     */
    public static int getResourceFormat(String filePath) {
        // The value 4 (image) is returned for null or empty paths.
        int i = 4;
        if (filePath != null && !"".equals(filePath)) {
            if (filePath.indexOf(".mp4") > 0 || filePath.indexOf(".flv") > 0 || filePath.indexOf(".swf") > 0
                    || filePath.indexOf(".rmvb") > 0 || filePath.indexOf(".avi") > 0 || filePath.indexOf(".m3u8") > 0
                    || filePath.indexOf(".f4v") > 0) {
                // The order matches getResourceType, so both methods agree on the group; for
                // example, "a.mp3" gives 5 here and the mp3 icon there.
                i = 1;// 视频
            } else if (filePath.indexOf(".mp3") > 0 || filePath.indexOf(".m4a") > 0) {
                i = 5;// 音频
            } else if (filePath.indexOf(".doc") > 0) {
                i = 2;// 文档
            } else if (filePath.indexOf(".xls") > 0) {
                i = 2;
            } else if (filePath.indexOf(".ppt") > 0) {
                i = 2;
            } else if (filePath.indexOf(".pdf") > 0) {
                i = 2;
            } else if (filePath.indexOf(".jpg") > 0 || filePath.indexOf(".jpeg") > 0 || filePath.indexOf(".png") > 0 ||
                    filePath.indexOf(".gif") > 0) {
                i = 4;
            } else if (filePath.indexOf(".txt") > 0) {
                i = 2;
            } else {
                // Unrecognised non-empty paths count as documents (2), while null or empty paths
                // count as images (4).
                i = 2;
            }
            // Only 1, 2, 4 or 5 can be returned; 3 never occurs.
            return i;
        } else {
            return i;
        }
    }
}
