/*
 * Stand-in for ExoPlayer's DvbSubtitle (not served), under the name the project's
 * DvbSubtitleDecoder copy returns: own code, a subtitle whose cues show from time 0 on.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitle implements Subtitle {

    private final List<Cue> cues;

    public DvbSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        if (index != 0) {
            throw new IllegalArgumentException("index " + index);
        }
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs < 0 ? Collections.<Cue>emptyList() : cues;
    }
}
