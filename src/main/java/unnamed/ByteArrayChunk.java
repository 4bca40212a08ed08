package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Arrays;

/** A {@link Chunk} that reads its data from a {@link DataSource} into a byte array. */
public abstract class ByteArrayChunk extends Chunk {

  /**
   * Each read asks for up to this many bytes, and the buffer grows by the same step.
   */
  private static final int BUFFER_SIZE = 16384;

  private volatile boolean loadCanceled;

  private byte[] dataHolder;

  /**
   * @param dataSource A {@link DataSource} to read the data.
   * @param dataSpec Defines the data to be loaded.
   * @param trigger The type passed on to the chunk.
   * @param format The format of the chunk.
   * @param trackSelectionReason The track selection reason.
   * @param trackSelectionData The track selection data.
   * @param dataHolder An optional initial holder for the data being loaded.
   */
  public ByteArrayChunk(DataSource dataSource, DataSpec dataSpec, int trigger,
      Format format, int trackSelectionReason, Object trackSelectionData, byte[] dataHolder) {
    super(dataSource, dataSpec, trigger, format, trackSelectionReason,
        trackSelectionData, C.TIME_UNSET, C.TIME_UNSET);
    this.dataHolder = dataHolder;
  }

  /** Make room for more data in {@code dataHolder}, allocating new buffer if necessary . */
  private void maybeExpandData(int limit) {
    if (this.dataHolder == null) {
      this.dataHolder = new byte[BUFFER_SIZE];
    } else if (this.dataHolder.length < limit +  BUFFER_SIZE){
      // Grows by one step only when fewer than BUFFER_SIZE bytes remain past limit, so the next
      // read always fits. For example, length 16384 with limit 1000 grows to 32768.
      this.dataHolder = Arrays.copyOf(this.dataHolder, this.dataHolder.length +  BUFFER_SIZE);
    }
  }

  @Override
  public final void cancelLoad() {
    // A volatile flag, checked between reads. A read already in progress is not interrupted here.
    loadCanceled = true;
  }

  @Override
  public final void load() throws IOException, InterruptedException {
    try {
      dataSource.open(dataSpec);
      int limit = 0;
      int bytesRead = 0;
      // Stops at end of input or after a cancel. A cancelled load never calls consume.
      while (bytesRead != C.RESULT_END_OF_INPUT && !loadCanceled) {
        maybeExpandData(limit);
        bytesRead = dataSource.read(dataHolder, limit,  BUFFER_SIZE);
        if (bytesRead != C.RESULT_END_OF_INPUT) {
          limit += bytesRead;
        }
      }
      if (!loadCanceled) {
        // limit is the count of valid bytes, and the array may be longer than that.
        consume(dataHolder, limit);
      }
    } finally {
      // Closes the source even when reading throws or the load is cancelled.
      Util.closeQuietly(this.dataSource);
    }
  }

  /** Called when the current load operation has completed. */
  protected abstract void consume(byte[] data, int limit) throws IOException;

  /** Returns the data buffer. */
  public byte[] getDataHolder() {
    return dataHolder;
  }

}
