package unnamed;

import com.google.android.exoplayer2.SeekParameters;

import java.io.IOException;
import java.util.List;

/**
 * A source from which {@link Chunk}s can be obtained.
 */
public interface ChunkSource {

  /**
   * @throws IOException The underlying error.
   */
  void maybeThrowError() throws IOException;

  /**
   * @param positionUs The seek position in microseconds.
   * @param seekParameters Parameters that control how the seek is performed.
   * @return The adjusted seek position, in microseconds.
   */
  long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

  /**
   * @param playbackPositionUs The current playback position in microseconds.
   * @param mediaChunks The queued media chunks.
   * @return The preferred queue size.
   */
  int getPreferredQueueSize(long playbackPositionUs, List<? extends MediaChunk> mediaChunks);

  /**
   * @param playbackPositionUs The current playback position in microseconds.
   * @param loadPositionUs The load position in microseconds.
   * @param queue The queued media chunks.
   * @param out A holder to populate.
   */
  void getNextChunk(long playbackPositionUs, long loadPositionUs,
      List<? extends MediaChunk> queue, ChunkHolder out);

  /**
   * @param chunk The chunk whose load has been completed.
   */
  void onChunkLoadCompleted(Chunk chunk);

  /**
   * @param chunk The chunk whose load encountered the error.
   * @param cancelable Whether the load can be canceled.
   * @param e The error.
   * @return Whether the load should be canceled.
   */
  boolean onChunkLoadError(Chunk chunk, boolean cancelable, Exception e, long exclusionDurationMs);

}
