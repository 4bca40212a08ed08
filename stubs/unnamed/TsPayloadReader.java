/*
 * Stand-in for ExoPlayer's TsPayloadReader (with its track id generator; not served), under the
 * names the project's SectionReader and Ac3Extractor copies use: own code, type only.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public interface TsPayloadReader {

    /** Hands out track ids: the first one, then each one {@code increment} further. */
    final class TrackIdGenerator {
        private final int firstId;
        private final int increment;
        private int nextId;

        public TrackIdGenerator(int firstId, int increment) {
            this.firstId = firstId;
            this.increment = increment;
            this.nextId = firstId;
        }

        /** A new id for a track that a reader creates. */
        public int generateNewId() {
            int id = nextId;
            nextId += increment;
            return id;
        }

        @Override
        public String toString() {
            return "TrackIdGenerator(" + firstId + ", " + increment + ")";
        }
    }

    /** Sets the reader up to write its tracks to {@code extractorOutput}. */
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput,
            TrackIdGenerator idGenerator);

    /** Forgets partly read data (after a seek). */
    void seek();

    /** Takes the payload of one packet; bit 0 of {@code flags} marks a payload unit start. */
    void consume(ParsableByteArray data, int flags);
}
