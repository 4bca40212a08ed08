/*
 * Stand-in for TinyPinyin's Pinyin class (com.github.promeg:tinypinyin, not served), under the
 * name the project uses. Chinese characters get their pinyin from the platform's ICU
 * transliterator (android.icu.text.Transliterator, "Han-Latin; Latin-ASCII"), upper case and
 * without tones as TinyPinyin gives it; every other character is returned as it is.
 */
package unnamed;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class PinyinHelper {
    private static Transliterator transliterator;

    private PinyinHelper() {
    }

    /**
     * Pinyin of each character of str, joined by separator. A null or empty str is returned as it
     * is.
     */
    public static String toPinyin(String str, String separator) {
        return PinyinUtils.convert(str, null, null, separator, null);
    }

    /**
     * Pinyin of c in upper case (e.g. 中 gives ZHONG), or c itself when it is not a Chinese
     * character.
     */
    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        String latin;
        synchronized (PinyinHelper.class) {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            latin = transliterator.transliterate(String.valueOf(c));
        }
        return latin.toUpperCase(Locale.ROOT);
    }

    /** Whether c is a Han character (including 〇). */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
