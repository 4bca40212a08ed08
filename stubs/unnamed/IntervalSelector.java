/*
 * Stand-in for TinyPinyin's SegmentationSelector (com.github.promeg:tinypinyin, not served),
 * under the name the project uses: picks the word matches that a conversion uses.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface IntervalSelector {
    List<KeywordInterval> select(Collection<KeywordInterval> input);
}
