/*
 * Stand-in for ExoPlayer's SectionPayloadReader (not served), under the name the project's
 * SectionReader copy uses: own code, type only.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public interface SectionPayloadReader {

    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput,
            TsPayloadReader.TrackIdGenerator idGenerator);

    /** Takes one complete section (without its CRC). */
    void consume(ParsableByteArray sectionData);
}
