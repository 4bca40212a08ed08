/*
 * Stand-in for ExoPlayer's Cue (com.google.android.exoplayer2.text, not served): own code, a
 * plain value class (the project's copies only pass cues along).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.text;

public class Cue {

    /** The text of the cue, or null. */
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
