package unnamed;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.Arrays;

/** Receives the format, sample data and sample metadata of a track. */
public interface TrackOutput {

  /** Encryption data passed with sample metadata. */
  final class CryptoData {

    /** The encryption mode. */
    public final int cryptoMode;
    /** The key data. */
    public final byte[] key;
    /**
     * Number of encrypted blocks in the pattern.
     */
    public final int encryptedBlockCount;
    /**
     * Number of clear blocks that follow the encrypted ones in each repeat of the pattern.
     */
    public final int clearBlockCount;

    public CryptoData(
        int cryptoMode,
        byte[] key,
        int encryptedBlockCount,
        int clearBlockCount) {
      this.cryptoMode = cryptoMode;
      this.key = key;
      this.encryptedBlockCount = encryptedBlockCount;
      this.clearBlockCount = clearBlockCount;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) {
        return true;
      }
      // The exact class must match, so an instance of any other class is never equal.
      if (o == null || CryptoData.class != o.getClass()) {
        return false;
      }

      CryptoData other = (CryptoData) o;
      // Keys are compared by content, so two separate arrays holding the same bytes are equal.
      // hashCode matches this by using Arrays.hashCode.
      return cryptoMode == other.cryptoMode
          && encryptedBlockCount == other.encryptedBlockCount
          && clearBlockCount == other.clearBlockCount
          && Arrays.equals(key, other.key);
    }

    @Override
    public int hashCode() {
      // The usual multiply-by-31 fold. For mode 1, key hash h, and counts 2 and 3, the result is
      // ((1*31+h)*31+2)*31+3.
      int result = cryptoMode;
      result = 31 * result + Arrays.hashCode(key);
      result = 31 * result + encryptedBlockCount;
      result = 31 * result + clearBlockCount;
      return result;
    }
  }

  /**
   * @param format The output format.
   */
  void format(Format format);

  /**
   * Writes sample data read from {@code input}.
   *
   * @param input The input to read the sample data from.
   * @param length The maximum length to read from the input.
   * @param allowEndOfInput Whether reaching the end of the input is allowed.
   * @return The number of bytes appended.
   */
  int sampleData(ExtractorInput input, int length, boolean allowEndOfInput)
      throws IOException, InterruptedException;

  /**
   * Writes sample data read from {@code data}.
   *
   * @param data The data to read the sample data from.
   * @param length The number of bytes to read.
   */
  void sampleData(com.google.android.exoplayer2.util.ParsableByteArray data, int length);

  /**
   * Passes the metadata of written sample data.
   *
   * @param cryptoData The encryption data of the sample, may be null.
   */
  void sampleMetadata(
      long timeUs,
      int flags,
      int size,
      int offset,
      @Nullable CryptoData cryptoData);

}
