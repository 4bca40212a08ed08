/*
 * Stand-in for ExoPlayer's DashSegmentIndex (com.google.android.exoplayer2.source.dash, not
 * served): own code, type only. getSegmentUrl is declared with Object so that the project's copy
 * (unnamed.SingleSegmentIndex) can return the project's own RangedUri copy.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.source.dash;

public interface DashSegmentIndex {

    long getSegmentNum(long timeUs, long periodDurationUs);

    long getTimeUs(long segmentNum);

    long getDurationUs(long segmentNum, long periodDurationUs);

    /** The location of the given segment. */
    Object getSegmentUrl(long segmentNum);

    long getFirstSegmentNum();

    /** Number of segments, or -1 when the index is unbounded. */
    int getSegmentCount(long periodDurationUs);

    /** Whether the segments are listed one by one rather than computed from a template. */
    boolean isExplicit();
}
