/*
 * Stand-in for ExoPlayer's Subtitle (com.google.android.exoplayer2.text, not served): own code,
 * the contract that the project's subtitle copies in package unnamed implement.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.text;

import java.util.List;

public interface Subtitle {

    /** Index of the first event after {@code timeUs}, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    /** The cues shown at {@code timeUs}. */
    List<Cue> getCues(long timeUs);
}
