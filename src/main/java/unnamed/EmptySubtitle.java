/*
 * Subtitle with a single event time at zero that holds either no cues or exactly one fixed cue.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

final class EmptySubtitle implements Subtitle {
  public static final EmptySubtitle EMPTY = new EmptySubtitle();

  private final List<Cue> cues;

  public EmptySubtitle(Cue cue) {
    cues = Collections.singletonList(cue);
  }

  private EmptySubtitle() {
    cues = Collections.emptyList();
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // Negative times yield no cues; any time from zero on yields the stored list.
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

  @Override
  public long getEventTime(int index) {
    // Only index 0 exists, which matches getEventTimeCount returning 1.
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Before time zero the next event is index 0; from zero on, -1 signals that none follows.
    return timeUs < 0 ? 0 : -1;
  }

}
