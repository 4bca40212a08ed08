package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One adaptation set of a DASH Period. The lists are read-only wrappers, so later changes to the
 * caller's lists still show through them.
 */
public class AdaptationSet {
    public static final int NO_INDEX = -1;
    public final int index;
    public final int count;
    public final List<Representation> items;
    public final List<TrackIdentity> headers;
    public final List<TrackIdentity> footers;

    public AdaptationSet(int index, int count, List<Representation> items, List<TrackIdentity> headers, List<TrackIdentity> footers) {
        this.index = index;
        this.count = count;
        this.items = Collections.unmodifiableList(items);
        // items must be non-null. Null headers or footers become empty lists.
        this.headers = headers == null?Collections.emptyList():Collections.unmodifiableList(headers);
        this.footers = footers == null?Collections.emptyList():Collections.unmodifiableList(footers);
    }
}
