package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Facilitates the extraction of data from the section headers of a packet stream.
 */
public final class SectionReader implements TsPayloadReader {

  /**
   * The 12-bit length field reaches at most 4095, so a full section is 4095 + 3 header bytes =
   * 4098.
   */
  private static final int MAX_SECTION_SIZE = 4098;
  private static final int HEADER_LENGTH = 3;
  private static final int INITIAL_BUFFER_SIZE = 32;

  private final SectionPayloadReader payloadReader;
  private final ParsableByteArray sectionBuffer;

  private boolean hasCrc;

  private boolean waitingForStart;
  private int sectionLength;
  private int bytesRead;

  /**
   * @param payloadReader The reader to which section payloads should be passed.
   */
  public SectionReader(SectionPayloadReader payloadReader) {
    this.payloadReader = payloadReader;
    sectionBuffer = new ParsableByteArray(INITIAL_BUFFER_SIZE);
  }

  // TsPayloadReader implementation.

  @Override
  public void init(com.google.android.exoplayer2.util.TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput,
      TsPayloadReader.TrackIdGenerator idsForNewTracks) {
    payloadReader.init(timestampAdjuster, extractorOutput, idsForNewTracks);
    // Parsing starts only at the next payload unit start, never mid-section.
    waitingForStart = true;
  }

  @Override
  public void consume(ParsableByteArray data, int flags) {
    // Bit 0 of the flags marks the payload unit start.
    boolean payloadUnitStartIndicator = (flags & 1) != 0;
    // Stays -1 when there is no start flag. It is only used on the start path, so setPosition(-1)
    // is never reached.
    int dataPosition = -1;
    if (payloadUnitStartIndicator) {
      int pointerField = data.readUnsignedByte();
      // The pointer field counts the bytes before the new section begins. For example, pointer 5
      // read at position 0 puts the section at 1 + 5 = 6. When a section is already in progress,
      // the bytes after the pointer continue it instead.
      dataPosition = data.getPosition() + pointerField;
    }

    if (waitingForStart) {
      if (!payloadUnitStartIndicator) {
        // We can't start parsing a new section without a payload unit start indicator.
        return;
      }
      // This is the start of a new section.
      waitingForStart = false;
      data.setPosition(dataPosition);
      bytesRead = 0;
    }

    // Copy as much of the section data as possible.
    while (data.bytesLeft() > 0) {

      if (bytesRead < HEADER_LENGTH) {
        // Still reading the 3 byte header.
        if (bytesRead == 0) {
          // First byte.
          int tableId = data.readUnsignedByte();
          // Rewind after peeking, so the table id is copied into the header buffer as byte 0.
          data.setPosition(data.getPosition() - 1);
          if (tableId == 0xFF) {
            // This means there is no more data to read in the packet.
            waitingForStart = true;
            return;
          }
        }

        // Read as many bytes to complete the header as possible:
        int headerBytesToRead = Math.min(data.bytesLeft(), HEADER_LENGTH - bytesRead);
        data.readBytes(sectionBuffer.data, bytesRead, headerBytesToRead);
        bytesRead += headerBytesToRead;
        if (bytesRead == HEADER_LENGTH) {
          // Re-read the three copied header bytes from index 0.
          sectionBuffer.reset(HEADER_LENGTH);
          sectionBuffer.skipBytes(1); // tableId     (8 bits)
          int secondByte = sectionBuffer.readUnsignedByte();// syntax(1) privateBit(1) sectionLength: (4)
          int thirdByte = sectionBuffer.readUnsignedByte(); // sectionLength: (8)
          hasCrc = (secondByte & 0x80) != 0; //1000 0000

          // For example, bytes 0xB0 0x0D give hasCrc true and sectionLength 3 + 13 = 16.
          sectionLength = HEADER_LENGTH + (((secondByte & 0x0F) << 8) | thirdByte);//0000 1111

          // Grow to at least double the capacity, capped at 4098, which is never below
          // sectionLength. Only the 3 header bytes are filled so far, so only they are copied.
          if (sectionBuffer.capacity() < sectionLength) {
            byte[] data2 = sectionBuffer.data;
            sectionBuffer.reset(Math.min(MAX_SECTION_SIZE, Math.max(sectionLength, data2.length * 2)));
            System.arraycopy(data2, 0, sectionBuffer.data, 0, HEADER_LENGTH);
          }
        }
      } else {
        // Reading the body.
        int sectionBytesToRead = Math.min(data.bytesLeft(), sectionLength - bytesRead);
        data.readBytes(sectionBuffer.data, bytesRead, sectionBytesToRead);
        bytesRead += sectionBytesToRead;
        if (bytesRead == sectionLength) {
          if (hasCrc) {
            if (com.google.android.exoplayer2.util.Util.crc(sectionBuffer.data, 0, sectionLength, 0xffffffff) != 0) {
              // The CRC is invalid. Discard the section.
              waitingForStart = true;
              return;
            }
            // The limit hides the trailing 4 bytes from the payload reader.
            sectionBuffer.reset(sectionLength - 4); // Exclude the CRC_32 field.
          } else {
            sectionBuffer.reset(sectionLength);
          }
          payloadReader.consume(sectionBuffer);
          // The next byte in the same packet starts a fresh header.
          bytesRead = 0;
        }
      }
    }
  }

  @Override
  public void seek() {
    // Any partial section is dropped.
    waitingForStart = true;
  }
}
