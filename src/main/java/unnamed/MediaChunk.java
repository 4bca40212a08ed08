package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

/**
 * An abstract base class for media {@link Chunk}s that carry a chunk index.
 */
public abstract class MediaChunk extends Chunk {

  /** The chunk index. */
  public final long chunkIndex;

  /**
   * @param dataSource The source from which the data should be loaded.
   * @param dataSpec Defines the data to be loaded.
   * @param trackFormat The format of the track to which this chunk belongs. Must not be null.
   * @param trackSelectionReason The reason for the track selection.
   * @param trackSelectionData Data associated with the track selection.
   * @param startTimeUs The start time of the media contained by the chunk, in microseconds.
   * @param endTimeUs The end time of the media contained by the chunk, in microseconds.
   * @param chunkIndex The chunk index.
   */
  public MediaChunk(
          DataSource dataSource,
          DataSpec dataSpec,
          Format trackFormat,
          int trackSelectionReason,
          Object trackSelectionData,
          long startTimeUs,
          long endTimeUs,
          long chunkIndex) {
    super(
            dataSource,
            dataSpec,
            1, // media data type
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            startTimeUs,
            endTimeUs);
    // The check runs after super has already received trackFormat, so it enforces this class's
    // contract rather than protecting the base constructor.
    Assertions.checkNotNull(trackFormat);
    this.chunkIndex = chunkIndex;
  }

  /**
   * Returns the next chunk index, or -1 if the chunk index is unset.
   */
  public long getNextChunkIndex() {
    // -1 marks an unset index and is passed through unchanged; for example index 7 gives 8, while
    // -1 stays -1 instead of becoming 0.
    return chunkIndex != -1 ? chunkIndex + 1 : -1;
  }

  /**
   * Returns whether the chunk has been fully loaded.
   */
  public abstract boolean isLoadCompleted();
}
