/*
 * Peeks at the start of a stream to judge whether it is Matroska. It scans up to 1024 bytes for
 * the four-byte header tag, then walks the header's children as variable-length ID and size pairs.
 * The stream is accepted only if these pairs end exactly at the declared header size. Every read
 * is a peek, and position counts the bytes peeked so far.
 */
package unnamed;

import java.io.IOException;

final class MatroskaSniffer {
    /**
     * 对应16进制为 1A 45 DF A3
     */
    private static final int EBML_HEADER_ID = 0x1A45DFA3;
    private static final int MAX_SNIFF_BYTES = 1024;

    private int position;
    private final com.google.android.exoplayer2.util.ParsableByteArray scratch;

    public MatroskaSniffer() {
        scratch = new com.google.android.exoplayer2.util.ParsableByteArray(8);
    }

    /**
     * Reads a variable-length integer: the leading zero bits of the first byte give the number of
     * extra bytes, and the marker bit is dropped. For example, 0x40 0x05 gives length 1 and value
     * 5; a first byte of 0 returns Long.MIN_VALUE.
     */
    private long readUint(ExtractorInput input) throws IOException, InterruptedException {
        input.peekFully(scratch.data, 0, 1);
        int value = scratch.data[0] & 0xFF;
        if (value == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 0x80;
        int length = 0;
        while ((value & mask) == 0) {
            mask >>= 1;
            length++;
        }
        value &= ~mask;
        input.peekFully(scratch.data, 1, length);
        for (int i = 0; i < length; i++) {
            value <<= 8;
            value += scratch.data[i + 1] & 0xFF;
        }
        position += 1 + length;
        return value;
    }

    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        long length = input.getLength();
        // An unknown length (-1) or one over 1024 caps the search at 1024 bytes.
        int bytesToSearch = (int) (length == -1 || length > MAX_SNIFF_BYTES
                ? MAX_SNIFF_BYTES : length);
        input.peekFully(scratch.data, 0, 4);
        long tag = scratch.readUnsignedInt();
        position = 4;
        while (tag != EBML_HEADER_ID) {
            if (++position == bytesToSearch) {
                return false;
            }
            input.peekFully(scratch.data, 0, 1);
            // Shifts in one byte and masks to 32 bits, so tag always holds the last four bytes
            // peeked.
            tag = (tag << 8) & 0xFFFFFF00L;
            tag |= scratch.data[0] & 0xFF;
        }
        long headerSize = readUint(input);
        long headerStart = position;
        if (headerSize == Long.MIN_VALUE || (length != -1 &&
                headerStart + headerSize >= length)) {
            return false;
        }
        while (position < headerStart + headerSize) {
            if (readUint(input) == Long.MIN_VALUE) {
                return false;
            }
            long valueSize = readUint(input);
            if (valueSize < 0 || valueSize > Integer.MAX_VALUE) {
                return false;
            } else if (valueSize != 0) {
                int valueSizeInt = (int) valueSize;
                input.advancePeekPosition(valueSizeInt);
                position += valueSizeInt;
            }
        }
        return position == headerStart + headerSize;
    }
}
