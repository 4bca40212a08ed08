/*
 * Stand-in for ExoPlayer's DataSource (com.google.android.exoplayer2.upstream, not served): own
 * code, the reading contract that the project's copies in package unnamed call (the obfuscated
 * upstream.m of IndexedMediaChunk is this type).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface DataSource {

    /**
     * Opens the range that {@code dataSpec} describes; returns the number of bytes that can be
     * read, or C.LENGTH_UNSET (-1) when that is not known.
     */
    long open(DataSpec dataSpec) throws IOException;

    /**
     * Reads up to {@code readLength} bytes into {@code buffer} at {@code offset}; returns the
     * number read, or C.RESULT_END_OF_INPUT (-1) at the end of the range.
     */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    /** Closes the source; it may be opened again afterwards. */
    void close() throws IOException;
}
