/*
 * Parsed TTML subtitle that keeps the root node, its style, region and image maps, and the node's
 * event times, which are read once at construction. The root node builds the cues for a time from
 * those maps on every call, and the event-time methods index into the cached array.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class TtmlSubtitle implements com.google.android.exoplayer2.text.Subtitle {

  private final Map<String, TtmlStyle> styles;
  private final Map<String, TtmlRegion> regions;
  private final Map<String, String> images;
  private final TtmlNode source;
  private final long[] eventTimesUs;

  public TtmlSubtitle(TtmlNode source,
                      Map<String, TtmlStyle> globalStyles,
                      Map<String, TtmlRegion> regionMap,
                      Map<String, String> imageMap) {
    this.source = source;
    this.regions = regionMap;
    this.images = imageMap;
    // A null style map becomes an empty one, and a given map is exposed read-only.
    this.styles = globalStyles != null ? Collections.unmodifiableMap(globalStyles) :
      Collections.emptyMap();
    this.eventTimesUs = source.getEventTimesUs();
  }

  Map<String, TtmlStyle> getStyles() {
    return this.styles;
  }

  TtmlNode getSource() {
    return this.source;
  }

  public List<com.google.android.exoplayer2.text.Cue> getCues(long timeUs) {
    return this.source.getCues(timeUs, this.styles, this.regions, this.images);
  }

  public long getEventTime(int index) {
    return this.eventTimesUs[index];
  }

  public int getEventTimeCount() {
    return this.eventTimesUs.length;
  }

  public int getNextEventTimeIndex(long timeUs) {
    int index = Util.binarySearchCeil(this.eventTimesUs, timeUs, false, false);
    // binarySearchCeil here finds the first time strictly after timeUs, or returns the length if
    // there is none: for times 0, 1000 and 2000, a time of 1000 gives 2 and 2500 gives -1.
    return index >= this.eventTimesUs.length ? -1 : index;
  }
}
