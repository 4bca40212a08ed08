/*
 * Stand-in for ExoPlayer's SeekParameters (com.google.android.exoplayer2, not served): own code,
 * type only (the project's ChunkSource copy names it in a signature).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2;

public final class SeekParameters {
}
