/*
 * Detects and extracts a raw AC-3 stream. Sniffing skips any leading ID3v2 tags, then requires
 * four consecutive sync frames, each found at the offset given by the previous frame's parsed
 * size. After init registers the track, each read pulls up to MAX_FRAME_SIZE bytes into one reused
 * buffer and hands them to the Ac3Reader. The first read after construction or a seek also starts
 * a packet at the configured first timestamp.
 */
package unnamed;

import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * Extracts data from AC-3 bitstreams.
 */
public final class Ac3Extractor implements Extractor {

  /**
   * Factory for {@link Ac3Extractor} instances.
   */
  public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new Ac3Extractor()};

  private static final int AC3_SYNC_WORD = 0x0B77;
  private static final int ID3_MARKER = Util.getIntegerCodeForString("ID3");

  /**
   * Size of the sample buffer, in bytes.
   */
  private static final int MAX_FRAME_SIZE = 2786;
  /**
   * How many frames to peek while sniffing to determine whether a stream is AC-3.
   */
  private static final int NUM_FRAMES_FOR_SNIFFING = 4;
  /**
   * The number of bytes to peek while sniffing.
   */
  private static final int SNIFF_BUFFER_SIZE = 8192;

  private final Ac3Reader reader;
  private final ParsableByteArray sampleBuffer;

  private boolean outputStarted;

  /**
   * Timestamp given to the reader for the first packet; it is 0 when the no-argument constructor
   * is used.
   */
  private final long startTimeUs;

  public Ac3Extractor() {
    this(0);
  }

  public Ac3Extractor(long firstSampleTimestampUs) {
    startTimeUs = firstSampleTimestampUs;
    reader = new Ac3Reader();
    sampleBuffer = new ParsableByteArray(MAX_FRAME_SIZE);
  }

  public void init(ExtractorOutput output) {
    reader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 1));
    output.endTracks();
    // Duration is unknown.
    output.seekMap(new SeekMap.ConstantSeekMap(-9223372036854775807L));
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
    ParsableByteArray scratch = new ParsableByteArray(10);
    int startPosition = 0;
    while (true) {
      input.peekFully(scratch.data, 0, 10);
      scratch.setPosition(0);
      if (scratch.readUnsignedInt24() != ID3_MARKER) {
        break;
      }
      scratch.skipBytes(3);
      // Bytes 3 to 5 are skipped, and the synchsafe size counts only the tag body, so a tag of
      // size 100 moves the start by 110.
      int length = scratch.readSynchSafeInt();
      startPosition += 10 + length;
      // The ten header bytes were already peeked, so only the body is skipped here.
      input.advancePeekPosition(length);
    }

    input.resetPeekPosition();
    input.advancePeekPosition(startPosition);
    int headerPosition = startPosition;
    int validFramesCount = 0;
    while (true) {
      input.peekFully(scratch.data, 0, 6);
      scratch.setPosition(0);
      if (scratch.readUnsignedShort() != AC3_SYNC_WORD) {
        validFramesCount = 0;
        input.resetPeekPosition();
        // On a mismatch the chain restarts one byte after the last candidate start, and sniffing
        // gives up once SNIFF_BUFFER_SIZE candidates past the tags have failed.
        if (++headerPosition - startPosition >= SNIFF_BUFFER_SIZE) {
          return false;
        }
        input.advancePeekPosition(headerPosition);
      } else {
        // Four matches in a row succeed: with 1536-byte frames, sync words are matched at offsets
        // 0, 1536, 3072 and 4608.
        if (++validFramesCount >= NUM_FRAMES_FOR_SNIFFING) {
          return true;
        }
        int frameSize = Ac3Util.parseAc3SyncframeSize(scratch.data);
        if (frameSize != -1) {
          // Six header bytes are already peeked, so only the rest of the frame is skipped.
          input.advancePeekPosition(frameSize - 6);
        } else {
          return false;
        }
      }
    }
  }

  @Override
  public void seek(long position, long timeUs) {
    outputStarted = false;
    reader.seek();
  }

  @Override
  public void release() {
    // Do nothing
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException, InterruptedException {
    int bytesRead = input.read(sampleBuffer.data, 0, MAX_FRAME_SIZE);
    if (bytesRead == -1) {
      return -1;
    }
    sampleBuffer.setPosition(0);
    // The limit keeps the reader to the bytes read in this call.
    sampleBuffer.setLimit(bytesRead);
    if (!outputStarted) {
      reader.packetStarted(startTimeUs, 4);
      outputStarted = true;
    }
    reader.consume(sampleBuffer);
    return 0;
  }

}
