package unnamed;

/**
 * A class to support the parsing of a bit array.
 */
final class BitReader {

  /**
   * The byte array containing the bits to read.
   */
  private final byte[] data;
  private final int dataLength;

  /**
   * The position of the next bit in {@link #data}.
   */
  private int bytePosition;
  /**
   * Bit index 0 to 7 within data[bytePosition], counted from the least significant bit.
   */
  private int bitOffset;

  /**
   * @param data The byte array containing the bits to read.
   */
  public BitReader(byte[] data) {
    this.data = data;
    dataLength = data.length;
  }

  private void assertValidOffset() {
    // It is fine for position to be at the end of the array, but no further.
    com.google.android.exoplayer2.util.Assertions.checkState(bytePosition >= 0
        && (bytePosition < dataLength || (bytePosition == dataLength && bitOffset == 0)));
  }

  /**
   * Returns the number of bits that have not yet been read.
   *
   * @return The number of bits.
   */
  public int bitsLeft() {
    // For example, 4 bytes with bytePosition 1 and bitOffset 3 give 3 * 8 - 3 = 21 bits left.
    return (dataLength - bytePosition) * 8 - bitOffset;
  }

  /**
   * Gets the current position in bits.
   */
  public int getPosition() {
    return bytePosition * 8 + bitOffset;
  }

  /**
   * Returns whether the next bit is set, and advances the position by one bit.
   */
  public boolean readBit() {
    // Bits are read least significant first, so bitOffset 0 tests mask 0x01.
    boolean returnValue = (((data[bytePosition] & 0xFF) >> bitOffset) & 0x1) == 1;
    skipBits(1);
    return returnValue;
  }

  /**
   * Reads up to 32 bits, and advances the reading position by the requested number of bits.
   */
  public int readBits(int numBits) {
    int tempByteOffset = bytePosition;
    int toSet;
    int returnValue = 0;

    toSet = Math.min(numBits, 8 - bitOffset);
    // Takes toSet bits from the current byte. Shifts bind tighter than &, so the right-hand mask
    // keeps the low toSet bits. Later bytes fill higher bits: with bitOffset 3 and numBits 10, 5
    // bits come from here and the next byte is shifted left by 5.
    returnValue |= (data[tempByteOffset++] & 0xFF) >> bitOffset & 0xFF >> (8 - toSet);
    while (toSet < numBits) {
      returnValue |= (data[tempByteOffset++] & 0xFF) << toSet;
      toSet += 8;
    }
    skipBits(numBits);
    // Drops surplus bits taken from the last byte. For numBits 32 the shift is 0 and all bits
    // stay.
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);
    return returnValue;
  }

  /**
   * Sets the current position in bits to the start of the byte array
   */
  public void reset() {
    bytePosition = 0;
    bitOffset = 0;
  }

  /**
   * Sets the current position in bits.
   *
   * @param position The position to set, in bits.
   */
  public void setPosition(int position) {
    bytePosition = position / 8;
    // This is the remainder of position / 8, so position 21 gives byte 2 and offset 5.
    bitOffset = position - (bytePosition * 8);
    assertValidOffset();
  }

  /**
   * Skips forward the requested number of bits.
   *
   * @param numBits The number of bits to skip.
   */
  public void skipBits(int numBits) {
    int numBytes = numBits / 8;
    bytePosition += numBytes;
    bitOffset += numBits - (numBytes * 8);
    // Carries into the next byte: offset 6 plus 3 bits gives bytePosition + 1 and offset 1.
    if (bitOffset > 7) {
      bytePosition++;
      bitOffset -= 8;
    }
    assertValidOffset();
  }

}
