/*
 * Keeps the whiteboard scale and offset modes in static fields, so one setting is shared by every
 * caller in the process; the setters store any int without checking its range.
 */
package com.drabefen.manager.share;

/**
 * 白板视图的缩放与偏移方式。
 * scaleMode：0 适应宽度，1 适应高度，2 自由缩放；offsetMode：0 居中，1 保持用户拖动的偏移
 */
public class WhiteBoardOperation {
    private static int scaleMode = 0;
    private static int offsetMode = 0;

    public static void setScaleMode(int mode) {
        scaleMode = mode;
    }

    public static int getScaleMode() {
        return scaleMode;
    }

    public static void setOffsetMode(int mode) {
        offsetMode = mode;
    }

    public static int getOffsetMode() {
        return offsetMode;
    }
}
