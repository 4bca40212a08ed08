/*
 * Stand-in for ExoPlayer's DvbParser (not served), under the name the project's
 * DvbSubtitleDecoder copy uses. DVB subtitles are bitmaps drawn from run-length coded objects;
 * that renderer is not rebuilt here: a plain stand-in that keeps the page ids and yields no cues.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitleParser {

    private final int subtitlePageId;
    private final int ancillaryPageId;

    public DvbSubtitleParser(int subtitlePageId, int ancillaryPageId) {
        this.subtitlePageId = subtitlePageId;
        this.ancillaryPageId = ancillaryPageId;
    }

    /** Drops what was kept from earlier data. */
    public void reset() {
        // The stand-in keeps nothing between calls.
    }

    /** The cues of {@code length} bytes of subtitle data: none in this stand-in. */
    public List<Cue> decode(byte[] data, int length) {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "DvbSubtitleParser(page " + subtitlePageId + ", ancillary " + ancillaryPageId + ")";
    }
}
