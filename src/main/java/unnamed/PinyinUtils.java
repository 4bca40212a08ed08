/*
 * Converts a string to pinyin joined by a splitter, using dictionary words for multi-character
 * matches. Without a tokenizer or interval selector each character is converted alone; otherwise
 * chosen keyword intervals are sorted by start and one left-to-right scan emits upper-cased
 * dictionary pinyin for them and per-character pinyin elsewhere.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/***
 * 匹配词语到拼音
 */
final class PinyinUtils {

  private PinyinUtils() { }

  static final StartSizeComparator comparator = new StartSizeComparator();

  static String convert(String str, Tokenizer tokenizer, List<PinyinDict> dicts, String splitter, IntervalSelector ski) {
    // Null or empty input is returned unchanged.
    if (str == null || str.length() == 0) {
      return str;
    }
    if (tokenizer == null || ski == null) {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < str.length(); i++) {
        sb.append(PinyinHelper.toPinyin(str.charAt(i)));
        if (i != str.length() - 1) {
          sb.append(splitter);
        }
      }
      return sb.toString();
    }
    // 待转换拼音的区间
    List<KeywordInterval> intervals = ski.select(tokenizer.parseText(str));
    // 由于接下来的算法要求intervals是按首字符出现顺序排序的
    Collections.sort(intervals, comparator);
    StringBuffer sb = new StringBuffer();
    int offset = 0;
    int skiOffset = 0;
    while (offset < str.length()) {
      // Intervals are consumed in sorted order, one at a time, and only when the scan reaches an
      // interval's exact start.
      if (skiOffset < intervals.size() && offset == intervals.get(skiOffset).getStart()) {
        String[] pinyins = findPinyinWord(intervals.get(skiOffset).getKeyword(), dicts);
        for (int i = 0; i < pinyins.length; i++) {
          sb.append(pinyins[i].toUpperCase());
          if (i != pinyins.length - 1) {
            sb.append(splitter);
          }
        }
        // Example: a 4-character string with one interval at start 1, size 2 yields pinyin(c0),
        // splitter, WORD1, splitter, WORD2, splitter, pinyin(c3).
        offset += intervals.get(skiOffset).size();
        skiOffset++;
      } else {
        sb.append(PinyinHelper.toPinyin(str.charAt(offset)));
        offset++;
      }
      if (offset != str.length()) {
        sb.append(splitter);
      }
    }
    return sb.toString();
  }

  /**
   * 寻找一个词语的拼音
   */
  static String[] findPinyinWord(String keyword, List<PinyinDict> words) {
    if (words != null) {
      for (PinyinDict dict : words) {
        if (dict != null && dict.words() != null && dict.words().contains(keyword)) {
          return dict.toPinyin(keyword);
        }
      }
    }
    // A chosen keyword missing from every dictionary raises IllegalArgumentException, which aborts
    // convert.
    throw new IllegalArgumentException("No pinyin dict contains word: " + keyword);
  }

  /**
   * Orders intervals by ascending start, and for equal starts puts the longer one first.
   */
  static final class StartSizeComparator implements Comparator<KeywordInterval> {
    @Override
    public int compare(KeywordInterval lhs, KeywordInterval rhs) {
      if (lhs.getStart() == rhs.getStart()) {
        if (lhs.size() < rhs.size()) {
          return 1;
        } else if (lhs.size() == rhs.size()) {
          return 0;
        } else {
          return -1;
        }
      } else if (lhs.getStart() < rhs.getStart()) {
        return -1;
      } else if (lhs.getStart() == rhs.getStart()) {
        return 0;
      } else {
        return 1;
      }
    }
  }

}
