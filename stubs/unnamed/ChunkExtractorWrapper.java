/*
 * Stand-in for ExoPlayer's ChunkExtractorWrapper (not served), under the name the project's
 * ExtractorMediaChunk copy uses: own code. It hands an Extractor its output once and, on later
 * inits, seeks it back for the next chunk; tracks go to the given provider, or nowhere.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

import com.google.android.exoplayer2.C;

public final class ChunkExtractorWrapper implements ExtractorOutput {

    /** Supplies the TrackOutput for each track that the extractor finds. */
    public interface TrackOutputProvider {
        TrackOutput track(int id, int type);
    }

    public final Extractor extractor;

    private TrackOutputProvider trackOutputProvider;
    private boolean extractorInitialized;
    private SeekMap seekMap;

    public ChunkExtractorWrapper(Extractor extractor) {
        this.extractor = extractor;
    }

    /**
     * Prepares the extractor for a chunk.
     *
     * @param trackOutputProvider where tracks go; null drops their data
     * @param startTimeUs where in the stream to start, or C.TIME_UNSET for the beginning
     * @param endTimeUs where the chunk ends, or C.TIME_UNSET (not used by the stand-in)
     */
    public void init(TrackOutputProvider trackOutputProvider, long startTimeUs, long endTimeUs) {
        this.trackOutputProvider = trackOutputProvider;
        if (!extractorInitialized) {
            extractor.init(this);
            extractorInitialized = true;
            if (startTimeUs != C.TIME_UNSET) {
                extractor.seek(0, startTimeUs);
            }
        } else {
            extractor.seek(0, startTimeUs == C.TIME_UNSET ? 0 : startTimeUs);
        }
    }

    /** The seek map the extractor gave, or null. */
    public SeekMap getSeekMap() {
        return seekMap;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public void endTracks() {
        // All tracks are handed out as they are asked for.
    }

    @Override
    public TrackOutput track(int id, int type) {
        return trackOutputProvider == null
                ? new DummyTrackOutput() : trackOutputProvider.track(id, type);
    }
}
