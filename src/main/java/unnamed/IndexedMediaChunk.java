package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * A media chunk that records the write indices of its sample queue when initialized.
 */
public abstract class IndexedMediaChunk extends MediaChunk {

  /**
   * The start time in microseconds given separately from the chunk's own start time.
   */
  public final long startTimeUs;
  /**
   * The end time in microseconds given separately from the chunk's own end time.
   */
  public final long endTimeUs;

  /**
   * Both stay null until init runs.
   */
  private ChunkOutput sampleQueue;
  private int[] writeIndices;

  /**
   * Creates indexed media chunk instance.
   */
  public IndexedMediaChunk(com.google.android.exoplayer2.upstream.DataSource dataSource, com.google.android.exoplayer2.upstream.DataSpec dataSpec,
                           Format trackFormat, int trackSelectionReason, Object trackSelectionData, long chunkStartTimeUs,
                           long chunkEndTimeUs, long startTimeUs, long endTimeUs, long chunkIndex) {
    super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, chunkStartTimeUs,
        chunkEndTimeUs, chunkIndex);
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
  }

  /**
   * Returns the sample queue set by {@link #init}.
   */
  protected final ChunkOutput getSampleQueue() {
    return sampleQueue;
  }

  /**
   * Sets the {@link ChunkOutput} and records its current write indices.
   *
   * @param sampleQueue The output whose write indices are recorded.
   */
  public void init(ChunkOutput sampleQueue) {
    this.sampleQueue = sampleQueue;
    // Snapshots the indices at init time. Later writes to the queue do not change them.
    this.writeIndices = sampleQueue.getWriteIndices();
  }

  /**
   * Returns the write index recorded in {@link #init} for the given stream.
   */
  public final int getFirstSampleIndex(int sampleStreamIndex) {
    // Throws NullPointerException before init, and ArrayIndexOutOfBoundsException for a stream
    // index outside the recorded array.
    return writeIndices[sampleStreamIndex];
  }

}
