/*
 * Holds the switches for a keyword text search as plain mutable booleans, read through getters and
 * written through setters. Only allowOverlaps defaults to true. The setters store values as given
 * and check no combinations, so onlyWholeWords and onlyWholeWordsWhiteSpaceSeparated can both be
 * true at once.
 */
package unnamed;

/**
 * 检索选项
 */
public class SearchOptions{

    private boolean allowOverlaps = true; // 默认允许重叠关键词匹配， 例如： "天才少女" 和 "才少" 会同时回调匹配
    private boolean onlyWholeWords = false; // 只检索全词匹配， 例如： "天才少女" 只在文本中出现 "天才少女" 才算匹配成功，出现 "天才" 或 "少女" 都不算匹配成功。
    private boolean onlyWholeWordsWhiteSpaceSeparated = false; // 只匹配以空白字符分隔的整词
    private boolean caseInsensitive = false; // 忽略大小写
    private boolean stopOnHit = false; // 匹配到一个目标即终止继续检索，只检索一次

    public boolean isAllowOverlaps() {
        return allowOverlaps;
    }

    /**
     * 是否允许重叠匹配
     */
    public void setAllowOverlaps(boolean allowOverlaps) {
        this.allowOverlaps = allowOverlaps;
    }


    public boolean isOnlyWholeWords() {
        return onlyWholeWords;
    }

    /**
     * 是否只匹配整词
     */
    public void setOnlyWholeWords(boolean onlyWholeWords) {
        this.onlyWholeWords = onlyWholeWords;
    }


    public boolean isCaseInsensitive() {
        return caseInsensitive;
    }

    /**
     * 是否忽略大小写
     */
    public void setCaseInsensitive(boolean caseInsensitive) {
        this.caseInsensitive = caseInsensitive;
    }


    public boolean isOnlyWholeWordsWhiteSpaceSeparated() {
        return onlyWholeWordsWhiteSpaceSeparated;
    }

    /**
     * Independent of setOnlyWholeWords: changing one flag leaves the other as it was.
     */
    public void setOnlyWholeWordsWhiteSpaceSeparated(boolean onlyWholeWordsWhiteSpaceSeparated) {
        this.onlyWholeWordsWhiteSpaceSeparated = onlyWholeWordsWhiteSpaceSeparated;
    }

    public boolean isStopOnHit() {
        return stopOnHit;
    }

    /**
     * 匹配到第一个关键字符串，停止匹配
     */
    public void setStopOnHit(boolean stopOnHit) {
        this.stopOnHit = stopOnHit;
    }
}
