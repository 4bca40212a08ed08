/*
 * Holds a subtitle as parallel arrays, where cues[i] applies from eventTimesUs[i] until the next
 * event time. The binary searches need eventTimesUs sorted in ascending order.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

/** A subtitle holding at most one cue per event time. */
final class StaticSubtitle implements Subtitle {

  private final Cue[] cues;
  private final long[] eventTimesUs;

  public StaticSubtitle(Cue[] cues, long[] eventTimesUs) {
    this.cues = cues;
    this.eventTimesUs = eventTimesUs;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // Finds the last event time not after timeUs. For times [0, 1000, 2000] and timeUs 1500 it
    // gives index 1, and a time before 0 gives -1.
    int index = Util.binarySearchFloor(eventTimesUs, timeUs, true, false);
    if (index != -1 && cues[index] != null) {
      return Collections.singletonList(cues[index]);
    }
    return Collections.emptyList();
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index >= 0);
    Assertions.checkArgument(index < eventTimesUs.length);
    return eventTimesUs[index];
  }

  @Override
  public int getEventTimeCount() {
    return eventTimesUs.length;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Finds the first event time after timeUs. For the same times, 1000 gives 2, and 2000 gives 3,
    // which is then returned as -1.
    int index = Util.binarySearchCeil(eventTimesUs, timeUs, false, false);
    return index < eventTimesUs.length ? index : -1;
  }
}
