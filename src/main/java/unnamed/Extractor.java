package unnamed;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * init must be called before read. When read returns RESULT_SEEK, the caller repositions the input
 * to the position in the holder before reading again.
 */
public interface Extractor {

  /**
   * Result code of {@link #read(ExtractorInput, PositionHolder)}.
   */
  int RESULT_END_OF_INPUT = -1;
  /**
   * Result code of {@link #read(ExtractorInput, PositionHolder)}.
   */
  int RESULT_SEEK = 1;
  /**
   * Result code of {@link #read(ExtractorInput, PositionHolder)}.
   */
  int RESULT_CONTINUE = 0;

  /**
   * Results of Extractor.read. One of {@link #RESULT_CONTINUE}, {@link #RESULT_END_OF_INPUT} or
   * {@link #RESULT_SEEK}.
   */
  @Documented
  @Retention(RetentionPolicy.SOURCE)
  public @interface ReadResult {
  }

  /**
   * @param input The {@link ExtractorInput} to read from.
   * @throws IOException If the input could not be read.
   * @throws InterruptedException If the thread is interrupted.
   */
  boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

  /**
   * @param output An {@link ExtractorOutput} to receive extracted data.
   */
  void init(ExtractorOutput output);

  /**
   * @param input The {@link ExtractorInput} from which to read data.
   * @param seekPosition Holder for a seek position.
   * @return One of the {@code RESULT_*} flags in this interface.
   * @throws IOException If an error occurs reading from the input.
   * @throws InterruptedException If the thread is interrupted.
   */
  int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException, InterruptedException;

  /**
   * @param position The byte position in the stream.
   * @param timeUs The seek time in microseconds.
   */
  void seek(long position, long timeUs);

  /**
   * Releases the extractor's resources. Don't use the instance afterwards.
   */
  void release();

}
