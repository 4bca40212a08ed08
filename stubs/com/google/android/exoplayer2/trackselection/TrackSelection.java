/*
 * Stand-in for ExoPlayer's TrackSelection (com.google.android.exoplayer2.trackselection, not
 * served): own code, type only (the obfuscated trackselection.k in the project's SsChunkSource
 * copy).
 */
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
}
