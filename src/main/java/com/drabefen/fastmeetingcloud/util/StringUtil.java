/*
 * Checks chat text. isEmptyChat treats null or whitespace-only text as empty. containsEmoji walks
 * the text one code point at a time and stops at the first one that isEmoji accepts.
 */
package com.drabefen.fastmeetingcloud.util;

/**
 * 聊天文本检查
 */
public class StringUtil {

    /**
     * 为空或只有空白
     */
    public static boolean isEmptyChat(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            // Stepping by charCount keeps surrogate pairs together: U+1F600 takes two chars and is
            // tested as one code point.
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        // The test is purely by range, so every code point inside these blocks counts, including
        // the variation selectors and the joiner used inside emoji sequences.
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D;
    }
}
