/*
 * Stand-in for ExoPlayer's Format (com.google.android.exoplayer2, not served): own code. The
 * project's copies only pass formats along; the stand-in keeps the few facts that the stand-in
 * parsers can read from a stream (all optional).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2;

public final class Format {

    /** Identifier of the format, or null. */
    public final String id;
    /** MIME type of the samples, or null. */
    public final String sampleMimeType;
    /** Average bitrate in bits per second, or -1 if not known. */
    public final int bitrate;

    public Format(String id, String sampleMimeType, int bitrate) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.bitrate = bitrate;
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + sampleMimeType + ", " + bitrate + ")";
    }
}
