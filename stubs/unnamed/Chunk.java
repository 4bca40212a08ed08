/*
 * Stand-in for ExoPlayer's Chunk (com.google.android.exoplayer2.source.chunk, not served), under
 * the name the project's chunk copies in package unnamed extend: own code, type only. A unit of
 * media data that is loaded from a DataSource.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public abstract class Chunk {

    /** What is loaded. */
    public final DataSpec dataSpec;
    /** Kind of data (the copies pass 1 for media, 2 for initialization data). */
    public final int type;
    public final Format trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;

    /** Where it is loaded from. */
    protected final DataSource dataSource;

    public Chunk(DataSource dataSource, DataSpec dataSpec, int type, Format trackFormat,
            int trackSelectionReason, Object trackSelectionData, long startTimeUs,
            long endTimeUs) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /** Asks a running {@link #load()} to stop; may be called from another thread. */
    public abstract void cancelLoad();

    /** Loads the chunk (blocking). */
    public abstract void load() throws IOException, InterruptedException;
}
