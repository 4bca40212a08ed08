/*
 * Stand-in for ExoPlayer's ExtractorInput (com.google.android.exoplayer2.extractor, not served),
 * under the name the project's ExoPlayer copies in package unnamed use: own code, type only, with
 * the calls those copies make. Peeking reads ahead without moving the read position.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

import java.io.IOException;

public interface ExtractorInput {

    /** Reads up to {@code length} bytes; returns the number read, or -1 at the end of input. */
    int read(byte[] target, int offset, int length) throws IOException, InterruptedException;

    /** Copies the next {@code length} bytes after the peek position and moves the peek position. */
    void peekFully(byte[] target, int offset, int length) throws IOException, InterruptedException;

    /** Moves the peek position {@code length} bytes on. */
    void advancePeekPosition(int length) throws IOException, InterruptedException;

    /** Puts the peek position back at the read position. */
    void resetPeekPosition();

    /** The read position within the whole stream. */
    long getPosition();

    /** The length of the input, or -1 when it is not known. */
    long getLength();
}
