package unnamed;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Input lists are wrapped in read-only views, so later changes to the passed lists still show
 * through.
 */
public class Period {

  /**
   * The identifier of this period, or null if it is not specified.
   */
  @Nullable public final String id;

  public final long startUs;

  public final List<AdaptationSet> adaptationSets;

  public final List<EventStream> eventStreams;

  public Period(@Nullable String id, long startUs, List<AdaptationSet> adaptationSets) {
    // With no event streams given, an empty list is used.
    this(id, startUs, adaptationSets, Collections.<EventStream>emptyList());
  }

  public Period(
      @Nullable String id,
      long startUs,
      List<AdaptationSet> adaptationSets,
      List<EventStream> eventStreams) {
    this.id = id;
    this.startUs = startUs;
    // A null list fails here with NullPointerException.
    this.adaptationSets = Collections.unmodifiableList(adaptationSets);
    this.eventStreams = Collections.unmodifiableList(eventStreams);
  }

  /**
   * Returns the index of the adaptation set with the specified {@code id}, or
   * -1 if no such adaptation set exists.
   */
  public int getAdaptationSetIndex(int id) {
    // Matches on each set's identifier, its index field, and the first match wins.
    for (int i = 0; i < adaptationSets.size(); i++) {
      if (adaptationSets.get(i).index == id) {
        return i;
      }
    }
    return -1;
  }

}
