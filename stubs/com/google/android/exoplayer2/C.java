/*
 * Stand-in for ExoPlayer's C constants (com.google.android.exoplayer2, not served): own code with
 * only the constants that the project's copies in package unnamed and these stand-ins use.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2;

public final class C {

    /** A time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** A length that is not known (an unbounded range). */
    public static final long LENGTH_UNSET = -1;

    /** What a read returns when the input has no more data. */
    public static final int RESULT_END_OF_INPUT = -1;

    /** Track type of an audio track. */
    public static final int TRACK_TYPE_AUDIO = 1;

    private C() {
    }
}
