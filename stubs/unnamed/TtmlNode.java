/*
 * Stand-in for ExoPlayer's TtmlNode (not served), under the name the project's TtmlSubtitle copy
 * uses: own code, type only (an abstract node of a TTML document; no parser builds one here).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;
import java.util.Map;

public abstract class TtmlNode {

    /** The distinct times, ascending, at which the cues of this node and its children change. */
    public abstract long[] getEventTimesUs();

    /** The cues shown at {@code timeUs}, styled from the given style, region and image maps. */
    public abstract List<Cue> getCues(long timeUs, Map<String, TtmlStyle> globalStyles,
            Map<String, TtmlRegion> regionMap, Map<String, String> imageMap);
}
