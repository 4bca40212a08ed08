/*
 * Stand-in for ExoPlayer's TrackSelection (com.google.android.exoplayer2.trackselection, not
 * served): own code, type only (the obfuscated trackselection.k in the project's SsChunkSource
 * copy).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
}
