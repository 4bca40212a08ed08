/*
 * Stand-in for TinyPinyin's PinyinDict (com.github.promeg:tinypinyin, not served), under the name
 * the project uses: a dictionary of words with their pinyin, one pinyin per character.
 */
package unnamed;

import java.util.Set;

public interface PinyinDict {
    /** The words this dictionary knows. */
    Set<String> words();

    /** The pinyin of a word from words(), one entry per character. */
    String[] toPinyin(String word);
}
