/*
 * Stand-in for ExoPlayer's DefaultExtractorInput (not served), under the name the project's
 * ExtractorMediaChunk copy uses: own code. An ExtractorInput over an opened DataSource; peeked
 * bytes are kept in a buffer until they are read.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class DefaultExtractorInput implements ExtractorInput {

    private final DataSource dataSource;
    private final long length;

    private long position;
    /** Bytes read from the source ahead of the read position (peeked but not yet read). */
    private byte[] peekBuffer = new byte[8192];
    private int peekBufferLength;
    /** Peek position, counted from the read position. */
    private int peekPosition;

    /**
     * @param dataSource an opened source
     * @param position the position in the stream of the source's next byte
     * @param length the length that the source's open() gave, or -1 when unknown
     */
    public DefaultExtractorInput(DataSource dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;
    }

    @Override
    public int read(byte[] target, int offset, int length)
            throws IOException, InterruptedException {
        if (length == 0) {
            return 0;
        }
        int count;
        if (peekBufferLength > 0) {
            count = Math.min(length, peekBufferLength);
            System.arraycopy(peekBuffer, 0, target, offset, count);
            System.arraycopy(peekBuffer, count, peekBuffer, 0, peekBufferLength - count);
            peekBufferLength -= count;
            peekPosition = Math.max(0, peekPosition - count);
        } else {
            count = readFromSource(target, offset, length);
            if (count == C.RESULT_END_OF_INPUT) {
                return C.RESULT_END_OF_INPUT;
            }
        }
        position += count;
        return count;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length)
            throws IOException, InterruptedException {
        fillPeekBuffer(peekPosition + length);
        System.arraycopy(peekBuffer, peekPosition, target, offset, length);
        peekPosition += length;
    }

    @Override
    public void advancePeekPosition(int length) throws IOException, InterruptedException {
        fillPeekBuffer(peekPosition + length);
        peekPosition += length;
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = 0;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getLength() {
        return length;
    }

    /** Reads from the source until the peek buffer holds {@code size} bytes. */
    private void fillPeekBuffer(int size) throws IOException, InterruptedException {
        if (size > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(size, peekBuffer.length * 2));
        }
        while (peekBufferLength < size) {
            int count = readFromSource(peekBuffer, peekBufferLength, size - peekBufferLength);
            if (count == C.RESULT_END_OF_INPUT) {
                throw new EOFException();
            }
            peekBufferLength += count;
        }
    }

    private int readFromSource(byte[] target, int offset, int length)
            throws IOException, InterruptedException {
        int count;
        do {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            count = dataSource.read(target, offset, length);
        } while (count == 0);
        return count;
    }
}
