/*
 * Abstract matching token that holds a fragment string fixed at construction. Subclasses report
 * whether they match and which KeywordInterval they emit.
 */
package unnamed;

public abstract class Token {
    private String fragment;

    /**
     * 匹配规则类型
     */
    public Token(String fragment) {
        this.fragment = fragment;
    }

    /**
     * 获取类型FRAGMENT
     */
    public String getFragment() {
        return this.fragment;
    }

    /**
     * 获取匹配的关键字等参数
     */
    public abstract KeywordInterval getEmit();

    /**
     * 是否匹配
     */
    public abstract boolean isMatch();
}
