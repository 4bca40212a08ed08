/*
 * Keeps one process-wide list of shared documents. add skips null and items that
 * FileListItem.equals already finds, and getTotalFileList hands out the live list, not a copy.
 */
package com.drabefen.manager.share;

import com.drabefen.nativeapi.adaptor.FileListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议中共享的文档列表
 */
public class DocManager {
    private static final List<FileListItem> files = new ArrayList<>();

    public static List<FileListItem> getTotalFileList() {
        return files;
    }

    public static void add(FileListItem item) {
        if (item != null && !files.contains(item)) {
            files.add(item);
        }
    }

    public static void clearAll() {
        files.clear();
    }
}
