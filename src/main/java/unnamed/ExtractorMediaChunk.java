package unnamed;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/** A {@link Chunk} that feeds its loaded data to an {@link Extractor}. */
public final class ExtractorMediaChunk extends Chunk {

  /**
   * Shared by every instance; the read loop fails on a result of 1, so a position written here is
   * never used.
   */
  private static final PositionHolder positionHolder = new PositionHolder();

  /**
   * Volatile so that a cancelLoad call from another thread stops the read loop in load.
   */
  private volatile boolean loadCanceled;

  /**
   * Bytes already consumed, counted from the start of dataSpec, so a repeated load resumes rather
   * than restarting.
   */
  private long loadPosition;

  private final ChunkExtractorWrapper extractorWrapper;

  /**
   * @param dataSource The source from which the data should be loaded.
   * @param dataSpec Defines the data to be loaded.
   * @param extractorWrapper A wrapped extractor to use for parsing the data.
   */
  public ExtractorMediaChunk(
      DataSource dataSource,
      DataSpec dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      @Nullable Object trackSelectionData,
      ChunkExtractorWrapper extractorWrapper) {
    super(
            dataSource,
            dataSpec,
            2,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            -9223372036854775807L,
            -9223372036854775807L);
    this.extractorWrapper = extractorWrapper;
  }

  @Override
  public void cancelLoad() {
    loadCanceled = true;
  }

  @Override
  public void load() throws IOException, InterruptedException {
    DataSpec loadDataSpec = dataSpec.subrange(loadPosition);
    try {
      ExtractorInput input = new DefaultExtractorInput(dataSource, loadDataSpec.absoluteStreamPosition,
              dataSource.open(loadDataSpec));

      // Only the first load initializes the extractor; a resumed load keeps its parsing state.
      if (loadPosition == 0) {
        extractorWrapper.init(null, -9223372036854775807L, -9223372036854775807L);
      }

      try {
        Extractor extractor = extractorWrapper.extractor;
        // Keep reading while the extractor returns 0 and the load is not canceled; a result of 1 is not allowed.
        int result = 0;
        while (result == 0 && !loadCanceled) {
          result = extractor.read(input, positionHolder);
        }
        Assertions.checkState(result != 1);
      } finally {
        // Runs in finally so progress is kept on cancel or error. Example: dataSpec at 1000 and
        // input at 1500 gives 500.
        loadPosition = input.getPosition() - dataSpec.absoluteStreamPosition;
      }
    } finally {
      // Closes the source on every path, including a failed open.
      Util.closeQuietly(dataSource);
    }
  }

}
