/*
 * Pairs an Aho-Corasick Interval's start and end with the keyword it covers; toString appends
 * "=keyword" to the Interval's own text.
 */
package unnamed;

import org.ahocorasick.interval.Interval;
import org.ahocorasick.interval.Intervalable;

public class KeywordInterval extends Interval implements Intervalable {
     private final String keyword;

     public  KeywordInterval(int start, int end, String keyword) {
        super(start,end);
        this.keyword=keyword;
    }

    public String getKeyword() {
        return this.keyword;
    }

    @Override
    public String toString() {
        return super.toString() + "=" + this.keyword;
    }

}
