/*
 * Keeps a non-overlapping subset of keyword intervals. It orders them with the start and size
 * comparator, then drops any interval that overlaps one already kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

final class NonOverlappingSelector implements IntervalSelector {
    static final PinyinUtils.StartSizeComparator comparator = new PinyinUtils.StartSizeComparator();

    @Override
    public List<KeywordInterval> select(Collection<KeywordInterval> input) {
        // Null input returns null, not an empty list.
        if (input == null) {
            return null;
        }

        List<KeywordInterval> result = new ArrayList<>(input);
        Collections.sort(result, comparator);
        Set<KeywordInterval> remove = new TreeSet<>();
        // -1 lets a first interval starting at 0 be kept.
        int lastEnd = -1;
        for (KeywordInterval next : result) {
            // Touching counts as overlap. Example: after keeping [2,5], the interval [5,8] starts
            // at 5 <= 5 and is dropped, while [6,9] is kept and lastEnd becomes 9.
            if (next.getStart() <= lastEnd || next.getEnd() <= lastEnd) {
                remove.add(next);
            } else {
                lastEnd = next.getEnd();
            }
        }
        // removeAll matches by equals, so any interval equal to a dropped one is removed as well.
        result.removeAll(remove);
        return result;
    }
}
