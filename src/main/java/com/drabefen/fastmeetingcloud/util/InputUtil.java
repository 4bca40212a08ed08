/*
 * Tells whether a string is non-null, non-empty and made only of characters that trim() strips.
 */
package com.drabefen.fastmeetingcloud.util;

/**
 * 输入检查
 */
public class InputUtil {
    /**
     * 非空且全部是空白
     */
    public static boolean isAllSpace(String text) {
        return text != null && text.length() > 0 && text.trim().length() == 0;
    }
}
